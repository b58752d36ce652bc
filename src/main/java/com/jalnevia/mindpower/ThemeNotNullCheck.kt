/*
 * Predicate that returns true once the observed theme state holds a non-null value.
 */
package com.jalnevia.mindpower

import androidx.compose.runtime.State
import com.jalnevia.mindpower.core.model.Theme

internal class ThemeNotNullCheck(private val themeState: State<Theme?>) : () -> Boolean {

    override fun invoke(): Boolean = themeState.value != null
}
