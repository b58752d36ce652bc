/*
 * Turns a per-item content-type function into a lookup by position in items.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

class ItemContentTypeSelector(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
