/*
 * Callback object whose invoke does nothing; usable as any () -> Unit.
 */
package com.jalnevia.mindpower.core.ui.components.bars

private object TopBarNoOp5 : () -> Unit {
    override fun invoke() {
    }
}
