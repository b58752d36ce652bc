/*
 * Passes a tab index to the item's onTabClick handler as an (Int) -> Unit callback.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.details

internal class KeyDetailsContentOnTabClick(
    private val item: KeyDetailsContentItem,
) : Function1<Int, Unit> {
    override fun invoke(tabIndex: Int) {
        item.onTabClick(tabIndex)
    }
}
