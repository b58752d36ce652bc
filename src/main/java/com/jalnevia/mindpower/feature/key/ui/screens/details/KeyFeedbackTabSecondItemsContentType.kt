/*
 * Reports a null content type for every index, but still throws if the index is out of range.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

class KeyFeedbackTabSecondItemsContentType(
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return items[index].let {
            null
        }
    }
}
