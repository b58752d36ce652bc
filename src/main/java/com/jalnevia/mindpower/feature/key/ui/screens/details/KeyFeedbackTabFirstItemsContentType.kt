package com.jalnevia.mindpower.feature.key.ui.screens.details

class KeyFeedbackTabFirstItemsContentType(
    private val items: List<Any>,
) : Function1<Int, Any?> {
    /**
     * Every item has a null content type; items[index] still throws if out of range.
     */
    override fun invoke(index: Int): Any? {
        return items[index].let {
            null
        }
    }
}
