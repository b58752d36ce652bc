package com.ralronia.aegis.core.controls

/** How far a viewer has gone with the controls, in order: nothing yet, a tap, a search, a seek. */
enum class ControlStep {
    DEFAULT, CLICK, SEARCH, SEEK;

    /** Negative when [other] comes later than this step, 0 when it is this step, positive when earlier. */
    fun compareWith(other: ControlStep?): Int? = other?.let { ordinal - it.ordinal }
}
