package com.jalnevia.mindpower.core.database.entities

/**
 * Has no priority or ignoreUserSelection fields, so writes made with it never carry those values.
 */
data class CategoryEntityUpdate (
    val id: Int,
    val image: String,
    val name: String,
    val description: String,
    val language: String,
    val orderPriority: Int,
)
