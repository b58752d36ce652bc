/*
 * Builds a lazy-list key by passing the index and items[index] to the supplied key function.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

class KeyFeedbackTabFirstItemsKey(
    private val key: Function2<Int, Any, Any>,
    private val items: List<Any>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(
            index,
            items[index]
        )
    }
}
