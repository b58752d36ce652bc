/*
 * Singleton object of type () -> Unit whose invoke does nothing when called.
 */
package com.jalnevia.mindpower.core.ui.components.bars

internal object ComposableSingletonsScrollableTopBarOnClick : () -> Unit {
    override operator fun invoke() {
    }
}
