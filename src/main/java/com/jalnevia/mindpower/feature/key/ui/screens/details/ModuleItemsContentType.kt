/*
 * Turns a list position into a content type by applying the given function to the module at that
 * position.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

import com.jalnevia.mindpower.core.model.Module

internal class ModuleItemsContentType(
    private val contentType: (Module) -> Any?,
    private val items: List<Module>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
