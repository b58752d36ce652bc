package com.jalnevia.mindpower.feature.key.ui.screens.details

class KeyFeedbackTabSecondItemsKey(
    private val key: Function2<Int, Any, Any>,
    private val items: List<Any>,
) : Function1<Int, Any> {
    /**
     * The item key is built from the index and its element.
     */
    override fun invoke(p1: Int): Any {
        return key(
            p1,
            items[p1]
        )
    }
}
