/*
 * Room access for the wish board. It covers bagua_wish_table rows loaded together with their
 * related image_file_table rows as BaguaWishWithImages, collage_of_wishes rows, and images on
 * their own. Images point to a wish through wish_id. Each has a local id and a server_id, so
 * callers must pick the lookup that matches the key they hold. deleteImagesFromWish removes images
 * by wish_id only, and deleting a wish does not call it.
 */
package com.jalnevia.mindpower.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.jalnevia.mindpower.core.database.entities.BaguaWishEntity
import com.jalnevia.mindpower.core.database.entities.BaguaWishWithImages
import com.jalnevia.mindpower.core.database.entities.CollageWishesEntity
import com.jalnevia.mindpower.core.database.entities.ImageFileEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WishBoardDao {
    @Upsert
    suspend fun upsert(wish: BaguaWishEntity)

    @Delete
    suspend fun delete(wish: BaguaWishEntity)

    /**
     * The transaction makes Room load the wishes and their related images in a single consistent
     * read, and the stream emits again after changes to the tables it reads.
     */
    @Transaction
    @Query("SELECT * FROM bagua_wish_table")
    fun getWishesStream(): Flow<List<BaguaWishWithImages>>

    /**
     * The wish of one sector: its id is the sector number.
     */
    @Transaction
    @Query("SELECT * FROM bagua_wish_table WHERE id = :id")
    fun getWishStream(id: Int): Flow<BaguaWishWithImages?>

    /**
     * Returns null when no wish has this id.
     */
    @Transaction
    @Query("SELECT * FROM bagua_wish_table WHERE id = :id")
    suspend fun getWish(id: Int): BaguaWishWithImages?

    @Upsert
    suspend fun upsert(collage: CollageWishesEntity): Long

    /**
     * Matches on the foreign column wish_id, so it returns every image of one wish.
     */
    @Transaction
    @Query("SELECT * FROM image_file_table WHERE wish_id = :id")
    suspend fun getImageFromWish(id: Int): List<ImageFileEntity>?

    @Transaction
    @Query("SELECT * FROM collage_of_wishes WHERE id = :id")
    suspend fun getCollage(id: Int): CollageWishesEntity?

    @Transaction
    @Query("SELECT * FROM collage_of_wishes ORDER BY id DESC LIMIT 1")
    fun getLastCollageStream(): Flow<CollageWishesEntity?>

    /**
     * Sorting by id descending and keeping one row returns the collage with the highest id, or
     * null when the table is empty.
     */
    @Transaction
    @Query("SELECT * FROM collage_of_wishes ORDER BY id DESC LIMIT 1")
    suspend fun getLastCollage(): CollageWishesEntity?

    @Delete
    suspend fun delete(collage: CollageWishesEntity)

    /**
     * Returns Room's row id for the written image.
     */
    @Upsert
    suspend fun upsertImage(image: ImageFileEntity): Long

    @Transaction
    @Query("SELECT * FROM image_file_table")
    suspend fun getImages(): List<ImageFileEntity>?

    @Transaction
    @Query("SELECT * FROM image_file_table WHERE server_id = :id")
    suspend fun getImageFromServerId(id: Int): ImageFileEntity?

    @Transaction
    @Query("DELETE FROM image_file_table WHERE wish_id = :id")
    suspend fun deleteImagesFromWish(id: Int)

    /**
     * Here id is the local row key, while getImageFromServerId matches server_id instead.
     */
    @Transaction
    @Query("DELETE FROM image_file_table WHERE id = :id")
    suspend fun deleteImage(id: Long)

    /**
     * Clears image_file_table only; rows in bagua_wish_table and collage_of_wishes remain.
     */
    @Transaction
    @Query("DELETE FROM image_file_table")
    suspend fun deleteAllImages()

}
