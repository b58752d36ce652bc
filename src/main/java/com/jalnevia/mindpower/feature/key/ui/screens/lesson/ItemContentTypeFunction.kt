package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import kotlin.jvm.functions.Function1

// Maps a lazy list index to the content type of the item at that index.
class ItemContentTypeFunction(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * The lambda is given the item at the index, not the index itself.
     */
    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
