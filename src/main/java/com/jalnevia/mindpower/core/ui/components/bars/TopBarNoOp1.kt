/*
 * Callback object that does nothing when invoked and takes no arguments.
 */
package com.jalnevia.mindpower.core.ui.components.bars

private object TopBarNoOp1 : () -> Unit {
    override fun invoke() {
    }
}
