/*
 * A shared no-op lambda to pass wherever a top bar callback is required.
 */
package com.jalnevia.mindpower.core.ui.components.bars

val EmptyTopBarAction: () -> Unit = {}
