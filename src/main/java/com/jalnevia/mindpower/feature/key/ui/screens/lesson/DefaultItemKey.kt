package com.jalnevia.mindpower.feature.key.ui.screens.lesson

// Default key for list items: no explicit key.
object DefaultItemKey : (Any?) -> Any? {
    /**
     * Every item maps to null, so no item gets a distinct key.
     */
    override fun invoke(item: Any?): Any? = null
}
