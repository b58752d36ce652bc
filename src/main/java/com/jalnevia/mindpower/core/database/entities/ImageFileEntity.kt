package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = CollageWishesEntity::class,
            parentColumns = ["id"],
            childColumns = ["wishId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
data class ImageFileEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    val serverId: Int?,
    @ColumnInfo(index = true)
    val wishId: Int,
    val url: String?,
    val localFileUri: String?
)
