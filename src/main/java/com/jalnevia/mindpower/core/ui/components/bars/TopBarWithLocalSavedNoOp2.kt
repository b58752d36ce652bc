/*
 * Callback object that performs no action when invoked.
 */
package com.jalnevia.mindpower.core.ui.components.bars

private object TopBarWithLocalSavedNoOp2 : () -> Unit {
    override fun invoke() {
    }
}
