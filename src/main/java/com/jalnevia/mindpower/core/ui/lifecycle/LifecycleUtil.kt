/*
 * Turns a Lifecycle's events into Compose State, so a composable recomposes each time the
 * lifecycle sends an event.
 */
package com.jalnevia.mindpower.core.ui.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun Lifecycle.observeAsState(): State<Lifecycle.Event> {
    // Holds ON_ANY until the observer reports its first event.
    val state = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    DisposableEffect(this) {
        val observer = LifecycleEventObserver { _, event ->
            state.value = event
        }
        this@observeAsState.addObserver(observer)
        onDispose {
            // Removing the observer when the effect leaves the composition or the lifecycle
            // changes stops events reaching stale state.
            this@observeAsState.removeObserver(observer)
        }
    }
    return state
}
