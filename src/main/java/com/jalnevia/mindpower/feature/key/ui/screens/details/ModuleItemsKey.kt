/*
 * Turns a list position into a key by applying the given function to the module at that position.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

import com.jalnevia.mindpower.core.model.Module

internal class ModuleItemsKey(
    private val key: (Module) -> Any,
    private val items: List<Module>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
