/*
 * Lets shell UI pieces be passed around and called like composable functions.
 */
package com.jalnevia.mindpower

import androidx.compose.runtime.Composable

/** A piece of the shell's UI that takes nothing and draws itself (AppNavHostContent). */
interface PlainComposable {
    @Composable
    operator fun invoke()
}
