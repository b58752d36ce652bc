package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "users")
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
    @ColumnInfo(name = "imageUrl")
    val imageUrl: String? = null,
    @ColumnInfo(name = "isSuperuser")
    val isSuperuser: Boolean = false,
    @ColumnInfo(name = "isVIP")
    val isVIP: Boolean = false,
    @ColumnInfo(name = "premium")
    val premium: Boolean = false,
    @ColumnInfo(name = "completedTime")
    val completedTime: Int? = 0,
    @ColumnInfo(name = "completedMeditations")
    val completedMeditations: Int? = 0,
    @ColumnInfo(name = "completedMoods")
    val completedMoods: Int? = 0,
    @ColumnInfo(name = "completedKeys")
    val completedKeys: Int? = 0
)
