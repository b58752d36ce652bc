/*
 * Callback object with an empty invoke; calling it changes nothing.
 */
package com.jalnevia.mindpower.core.ui.components.bars

private object TopBarWithDeleteAllNoOp1 : () -> Unit {
    override fun invoke() {
    }
}
