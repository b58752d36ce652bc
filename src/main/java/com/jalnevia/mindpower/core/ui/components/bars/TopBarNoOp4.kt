/*
 * Empty callback: invoking it has no effect and returns Unit.
 */
package com.jalnevia.mindpower.core.ui.components.bars

private object TopBarNoOp4 : () -> Unit {
    override fun invoke() {
    }
}
