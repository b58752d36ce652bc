package com.jalnevia.mindpower.feature.key.ui.screens.details

class KeyFeedbackTabFirstItemsContentType(
    private val items: List<Any>,
) : Function1<Int, Any?> {
    /**
     * Every item has a null content type; items[p1] still throws if out of range.
     */
    override fun invoke(p1: Int): Any? {
        return items[p1].let {
            null
        }
    }
}
