/*
 * Applies the content-type function to the theme at a lazy-list index.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.theme

import com.jalnevia.mindpower.core.model.Theme

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any,
    private val items: List<Theme>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws.
        return contentType(items[index])
    }

}
