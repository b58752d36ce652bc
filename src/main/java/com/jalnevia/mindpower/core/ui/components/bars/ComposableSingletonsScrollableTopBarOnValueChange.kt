/*
 * Singleton object of type (Int) -> Unit whose invoke ignores the Int it receives.
 */
package com.jalnevia.mindpower.core.ui.components.bars

internal object ComposableSingletonsScrollableTopBarOnValueChange : (Int) -> Unit {
    override operator fun invoke(it: Int) {
    }
}
