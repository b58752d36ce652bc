/*
 * Declares a file-private lambda that takes nothing and does nothing.
 */
package com.jalnevia.mindpower.feature.player.ui.screens.player

private val PlayerScreenNoOp: () -> Unit = {}
