/*
 * Holds one reminder: activity, description, time text and day number.
 */
package com.jalnevia.mindpower.core.model

data class Reminder(
    val id: Int,
    val activity: String,
    val description: String,
    val time: String,
    val day: Int,
)
