package com.jalnevia.mindpower.core.database.entities

import android.net.Uri
import androidx.room.PrimaryKey
import com.jalnevia.mindpower.core.model.WishCollage

data class CollageWishesEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val uri: String,
    val controlString: String
)

fun CollageWishesEntity.asExternalModel() =
    WishCollage(
        uri = Uri.parse(this.uri),
        controlString = this.controlString
    )
