/*
 * Ignores its argument and always returns null, whatever item it receives.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

internal object ModuleItemsNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
