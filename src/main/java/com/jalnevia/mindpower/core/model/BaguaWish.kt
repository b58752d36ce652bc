/*
 * Models a wish tied to an Int sphere and its list of images. Each image has a local Long id, an
 * optional server id and a URI. The mock factories build a wish with four images that each get a
 * random id.
 */
package com.jalnevia.mindpower.core.model

import android.net.Uri
import com.jalnevia.mindpower.core.model.utils.ImageMock
import kotlin.random.Random

data class BaguaWish(
    val id: Int,
    val name: String,
    val sphere: Int,
    val images: List<Image>
) {
    /**
     * serverId is nullable, and mock images always leave it null.
     */
    data class Image(
        val id: Long,
        val serverId: Int?,
        val uri: Uri,
    ) {
        companion object {
            fun mock(): Image {
                return Image(
                    id = Random.nextLong(),
                    serverId = null,
                    uri = Uri.parse(ImageMock.imageUrl())
                )
            }
        }
    }

    companion object {
        /**
         * One random id feeds both id and name, so id 42 gives name "wish name 42". The sphere
         * defaults to 0.
         */
        fun mock(sphere: Int = 0): BaguaWish {
            val id = Random.nextInt()
            return BaguaWish(
                id = id,
                name = "wish name $id",
                sphere = sphere,
                images = listOf(
                    Image.mock(),
                    Image.mock(),
                    Image.mock(),
                    Image.mock(),
                )
            )
        }
    }
}
