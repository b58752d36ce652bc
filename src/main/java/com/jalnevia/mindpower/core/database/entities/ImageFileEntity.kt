package com.jalnevia.mindpower.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A wish-board image: wishId is the bagua wish (sector) it belongs to, serverId the server's image
 * id once uploaded, localFileUri the file kept on the device.
 */
@Entity(tableName = "image_file_table")
data class ImageFileEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L,
    @ColumnInfo(name = "server_id")
    val serverId: Int?,
    @ColumnInfo(name = "wish_id")
    val wishId: Int,
    val url: String?,
    @ColumnInfo(name = "local_uri")
    val localFileUri: String?
)
