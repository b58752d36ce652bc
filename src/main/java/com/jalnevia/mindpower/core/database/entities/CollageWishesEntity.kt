package com.jalnevia.mindpower.core.database.entities

import android.net.Uri
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.jalnevia.mindpower.core.model.WishCollage

/**
 * The wish-board collage image (uri) and the control string of the images it was drawn from.
 */
@Entity(tableName = "collage_of_wishes")
data class CollageWishesEntity(
    @PrimaryKey
    val id: Int = 0,
    val uri: String,
    @ColumnInfo(name = "control_string")
    val controlString: String
)

fun CollageWishesEntity.asExternalModel() =
    WishCollage(
        file = Uri.parse(this.uri),
        controlString = this.controlString
    )
