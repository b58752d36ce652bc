/*
 * Gives each priority rank an integer, from FIRST_PRIORITY 3 down to FOURTH_PRIORITY 0.
 */
package com.jalnevia.mindpower.core.model

enum class DisplayPriority(val value: Int) {
    /**
     * This entry is declared first, so ordinal order differs from value order; sort by value.
     */
    FOURTH_PRIORITY(0),
    FIRST_PRIORITY(3),
    SECOND_PRIORITY(2),
    THIRD_PRIORITY(1)
}
