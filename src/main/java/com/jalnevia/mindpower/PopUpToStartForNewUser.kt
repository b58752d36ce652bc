/*
 * Navigation-options lambda that pops the back stack up to destination id 0 before navigating.
 */
package com.jalnevia.mindpower

import androidx.navigation.NavOptionsBuilder

class PopUpToStartForNewUser : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(0)
    }
}
