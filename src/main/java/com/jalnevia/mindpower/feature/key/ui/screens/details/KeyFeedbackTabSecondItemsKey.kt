/*
 * Provides lazy-list keys by calling key with the index and the item at it; an out-of-range index
 * throws.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

class KeyFeedbackTabSecondItemsKey(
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
