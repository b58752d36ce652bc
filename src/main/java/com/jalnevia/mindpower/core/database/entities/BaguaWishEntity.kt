package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row in bagua_wish_table. Images point to its id through wish_id.
 */
@Entity(tableName = "bagua_wish_table")
data class BaguaWishEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,

    @ColumnInfo(name = "name")
    val name: String
)
