/*
 * Connects the local wish and category tables with the remote wishes service and maps stored
 * entities to domain models for callers. Reads come as flows from the wish table, so the UI
 * updates whenever the table changes. Fetching and creating write to the table only after a
 * successful server response. The active-flag update and delete change the local row before
 * calling the server. Most methods catch and log every exception and report the outcome through
 * callbacks rather than by throwing.
 */
package com.jalnevia.mindpower.core.data.repository

import android.util.Log
import com.jalnevia.mindpower.core.common.utils.getStringCurrentDate
import com.jalnevia.mindpower.core.data.model.asEntity
import com.jalnevia.mindpower.core.database.dao.CategoryDao
import com.jalnevia.mindpower.core.database.dao.WishDao
import com.jalnevia.mindpower.core.database.entities.WishEntity
import com.jalnevia.mindpower.core.database.entities.asExternalModel
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.model.Category
import com.jalnevia.mindpower.core.model.Wish
import com.jalnevia.mindpower.core.network.request.CreateWishRequest
import com.jalnevia.mindpower.core.network.service.WishesService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException

class WishesRepository @Inject constructor(
    private val categoryDao: CategoryDao,
    private val dao: WishDao,
    val wishesService: WishesService,
    private val dataStore: DataStoreManager
) {
    /**
     * Each emitted entity list is mapped to Wish models, and flowOn moves the DAO collection and
     * the mapping onto the IO dispatcher.
     */
    fun getWishesStream(): Flow<List<Wish>> = dao.getWishesStream()
            .map { it.map(WishEntity::asExternalModel) }
            .flowOn(Dispatchers.IO)

    /**
     * mapNotNull drops null emissions, so while no row has this id the flow emits nothing instead
     * of null.
     */
    fun getWishStream(id: Int): Flow<Wish> = dao.getWishStream(id)
            .mapNotNull { wish -> wish?.asExternalModel() }
            .flowOn(Dispatchers.IO)


    /**
     * Returns true on every path, including timeouts and errors, so the result says nothing about
     * success; callers see new data only through the wish streams.
     */
    suspend fun fetchWishes(): Boolean {
        try {
            // The whole request and database write are limited to 10000 ms; on expiry
            // TimeoutCancellationException is caught and logged below.
            withTimeout(10000) {
                val response = wishesService.fetchWishes()
                if (response.isSuccessful) {
                    // A null body or null results leaves only the withTimeout block, so neither
                    // the saved state nor the table changes.
                    val list = response.body()?.results ?: return@withTimeout
                    val entities = list.map { it.asEntity() }
                    // Saves true when the server returned an empty list, and it is saved before
                    // the entities are inserted.
                    dataStore.saveWishState(entities.isEmpty())
                    dao.insertWishes(entities)
                }

            }
        } catch (e: HttpException) {
            Log.e(TAG, "HttpException $e")
        } catch (e: TimeoutCancellationException) {
            Log.e(TAG, "timeout $e")
        } catch (e: Exception) {
            Log.e(TAG, "Exception $e")
        }
        return true
    }


    suspend fun getCategories(localLanguage: String): List<Category> {

        val resultList = categoryDao.getCategories(localLanguage)

        // Only the local table is consulted; when it holds no categories for this language the
        // method returns an empty list.
        if (resultList.isNotEmpty()) {
            return resultList.map { it.asExternalModel() }
        }

        try {
            return emptyList()

        } catch (e: HttpException) {
            Log.e(TAG, "HttpException $e")
            return emptyList()
        } catch (e: Exception) {
            Log.e(TAG, "Exception $e")
            return emptyList()
        }
    }



    suspend fun createWish(
        wishCategoryId: Int,
        wishCategoryName: String,
        name: String,
        description: String,
        detail: String,
        onSuccess: () -> Unit,
        onError: () -> Unit
    ) {
        try {
            withTimeout(7000) {
                val newWish = CreateWishRequest(
                    wishName = name,
                    firstDetails = description,
                    details = detail,
                    category = wishCategoryId
                )

                val response = wishesService.createWish(newWish)

                if (response.isSuccessful) {

                    // The stored category is overwritten with the caller's wishCategoryName; if
                    // the body is null nothing is inserted, yet onSuccess still runs.
                    val entity = response.body()?.asEntity()
                        ?.copy(category = wishCategoryName)
                    if (entity != null) {
                        dao.insertWish(entity)
                    }
                    onSuccess.invoke()

                } else {
                    onError.invoke()
                }
            }

        } catch (e: HttpException) {
            Log.e(TAG, "HttpException $e")
            onError.invoke()
        } catch (e: TimeoutCancellationException) {
            Log.e(TAG, "timeout $e")
            onError.invoke()
        } catch (e: Exception) {
            Log.e(TAG, "Exception $e")
            onError.invoke()
        }
    }

    suspend fun updateActive(wishId: Int, active: Boolean) {
        try {
            // The local row gets the new flag and today's date before the server call, so it keeps
            // the change even if that call fails or times out; errors are only logged, and there
            // is no callback.
            val date = getStringCurrentDate()
            dao.updateActive(wishId, active, date)

            withTimeout(7000) {
                wishesService.wishUpdate(wishId, active)
            }
        } catch (e: HttpException) {
            Log.e(TAG, "HttpException $e")
        } catch (e: TimeoutCancellationException) {
            Log.e(TAG, "timeout $e")
        } catch (e: Exception) {
            Log.e(TAG, "Exception $e")
        }

    }

    suspend fun getWish(
        id: Int,
        onSuccess: (Wish) -> Unit,
        onFail: () -> Unit
    ) {
        try {
            // A failure in the lookup or mapping goes to onFail instead of propagating.
            onSuccess.invoke(dao.getWish(id)!!.asExternalModel())
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            onFail.invoke()
        }
    }

    suspend fun updateWish(
        wish: Wish,
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        try {
            // Null description or details are sent as empty strings.
            val response = wishesService.wishUpdate(
                id = wish.id,
                name = wish.name,
                description = wish.description ?: "",
                details = wish.details ?: ""
            )
            // Any unsuccessful status reaches onFail through the catch below, and nothing is
            // written locally.
            if (!response.isSuccessful) {
                throw Exception("update failed, ${response.errorBody()}")
            }
            // The category is taken from the passed wish rather than from the response; a null
            // body skips the local update but still reaches onSuccess.
            response.body()?.asEntity()?.copy(
                category = wish.category
            )?.let {
                dao.updateWish(
                    it
                )
            }

            onSuccess.invoke()
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            onFail.invoke()
        }
    }

    suspend fun deleteWish(
        id: Int,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        try {
            // The row is removed locally first, so after a failed server delete it stays gone
            // locally while onFailure runs.
            dao.deleteWish(id)

            val response = wishesService.deleteWish(id = id)
            if (!response.isSuccessful) {
                throw Exception("delete failed, ${response.errorBody()}")
            }
            Log.e(TAG, "delete success")
            onSuccess.invoke()
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            onFailure.invoke()
        }
    }

    companion object {
        /**
         * simpleName is a nullable String, and Log.e accepts it as the tag.
         */
        private val TAG = WishesRepository::class.simpleName
    }

}
