/*
 * Turns a per-item key function into a lookup by list index.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

class ItemKeySelector(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
