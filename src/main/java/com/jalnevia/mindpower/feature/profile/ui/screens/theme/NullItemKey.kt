package com.jalnevia.mindpower.feature.profile.ui.screens.theme

// Default per-item value for lazy list items: none for every item.
object NullItemKey : (Any) -> Any? {
    /**
     * Ignores its argument, so every item gets the same null.
     */
    override fun invoke(item: Any): Any? = null
}
