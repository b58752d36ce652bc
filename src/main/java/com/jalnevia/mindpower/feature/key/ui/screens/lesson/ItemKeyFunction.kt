package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import kotlin.jvm.functions.Function1

// Maps a lazy list index to the key of the item at that index.
class ItemKeyFunction(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    /**
     * The index must be within items, or this throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? =
        key(items[index])
}
