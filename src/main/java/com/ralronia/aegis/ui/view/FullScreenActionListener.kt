/*
 * Kotlin fun interface, so a lambda over the requested direction can implement it.
 */
package com.ralronia.aegis.ui.view

/** Asked to enter (true) or leave (false) fullscreen; answers whether it did. */
fun interface FullScreenActionListener {
    fun onFullscreenAction(enteringFullscreen: Boolean): Boolean
}
