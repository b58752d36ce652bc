/*
 * Defines the Room row stored in user_table for the signed-in user's profile and activity
 * counters; UserEntityKt turns it into the User model.
 */
package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_table")
data class UserEntity (
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int = 0,
    @ColumnInfo(name = "pk")
    val pk: Int,
    @ColumnInfo(name = "name")
    val name: String? =null,
    @ColumnInfo(name = "surname")
    val surname: String? =null,
    @ColumnInfo(name = "email")
    val email: String? = null,
    @ColumnInfo(name = "phone")
    val phone: String? = null,
    @ColumnInfo(name = "image_url")
    val imageUrl: String? = null,
    @ColumnInfo(name = "is_superuser")
    val isSuperuser: Boolean = false,
    @ColumnInfo(name = "is_vip")
    val isVIP: Boolean = false,
    @ColumnInfo(name = "premium")
    val premium: Boolean = false,
    @ColumnInfo(name = "completed_time")
    val completedTime: Int? = 0,
    @ColumnInfo(name = "completed_meditations")
    val completedMeditations: Int? = 0,
    @ColumnInfo(name = "completed_moods")
    val completedMoods: Int? = 0,
    @ColumnInfo(name = "completed_keys")
    val completedKeys: Int? = 0
)
