/*
 * Keeps categories in the local database and exposes them as flows of domain models, refreshing
 * that data from network services. Readers observe DAO streams, map entities through
 * asExternalModel and run upstream work on Dispatchers.IO. Writers fetch categories, kinds and
 * levels and store each result, then apply priority values from a separate endpoint.
 * reFetchCategoriesWithKindLevel runs these steps in a fixed order, so priorities are written
 * after categories are stored, and it logs failures instead of throwing them.
 */
package com.jalnevia.mindpower.core.data.repository

import android.util.Log
import com.jalnevia.mindpower.core.data.model.asEntity
import com.jalnevia.mindpower.core.database.dao.CategoryDao
import com.jalnevia.mindpower.core.database.dao.KindDao
import com.jalnevia.mindpower.core.database.dao.LevelDao
import com.jalnevia.mindpower.core.database.entities.CategoryWithAll
import com.jalnevia.mindpower.core.database.entities.asExternalModel
import com.jalnevia.mindpower.core.model.Category
import com.jalnevia.mindpower.core.network.service.CategoryService
import com.jalnevia.mindpower.core.network.service.KindService
import com.jalnevia.mindpower.core.network.service.LevelService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import retrofit2.HttpException

class CategoryRepository @Inject constructor(
    private val dao: CategoryDao,
    private val levelDao: LevelDao,
    private val kindDao: KindDao,
    private val service: CategoryService,
    private val levelService: LevelService,
    private val kindService: KindService
) {
    fun getCategoriesStream(): Flow<List<Category>> {
        // distinctUntilChanged drops emissions equal to the previous entity list, so an unchanged
        // table does not remap every category again.
        return dao.getCategoriesWithAllStream()
            .distinctUntilChanged()
            .map { it.map(CategoryWithAll::asExternalModel) }
            .flowOn(Dispatchers.IO)
    }

    fun getCategoryStream(id: Int): Flow<Category> {
        return dao.getCategoryWithAllStream(id)
            .mapNotNull {
                it?.asExternalModel()
            }
            .flowOn(Dispatchers.IO)
    }

    suspend fun reFetchCategoriesWithKindLevel() {
        // One try covers all four steps, so an exception stops the rest; if fetchKind throws,
        // levels and priorities are not refreshed in that run.
        try {
            fetchCategories()
            fetchKind()
            fetchLevel()
            fetchPriority()
        } catch (e: Exception) {
            Log.e(TAG, "refetch failed, $e")
        }
    }


    suspend fun fetchCategories() {
        // A single request with limit 100 and offset 0 is made; an unsuccessful response or a null
        // body or results list inserts nothing.
        service.fetchCategories(
            100,
            offset = 0,
        ).takeIf { it.isSuccessful }?.body()?.results?.forEach {
            // Each item has its own try, so one failing insert does not stop the remaining items.
            try {
                dao.insertOrUpdateCategory(it.asEntity())
            } catch (e: Exception) {
                Log.e(TAG, "Exception $e")
            }
        }
    }

    suspend fun fetchKind() {
        kindService.fetchKinds().takeIf { it.isSuccessful }?.body()?.results?.forEach {
            try {
                kindDao.upsert(it.asEntity())
            } catch (e: Exception) {
                Log.e(TAG, "Exception $e")
            }
        }
    }

    suspend fun fetchLevel() {
        levelService.fetchLevels().takeIf { it.isSuccessful }?.body()?.results?.forEach {
            try {
                levelDao.upsert(it.asEntity())
            } catch (e: Exception) {
                Log.e(TAG, "Exception $e")
            }
        }
    }

    suspend fun fetchPriority() {
        try {
            service.fetchPriority().takeIf { it.isSuccessful }
                ?.let { checkNotNull(it.body()) }
                ?.run {
                    primaryCategories to secondaryCategories
                }?.let { (priorityOne, priorityTwo) ->
                    Log.e(TAG, "$priorityOne, $priorityTwo")
                    // Ids in the primary list get 10 and ids in the secondary list get 5; this
                    // method writes nothing for ids in neither list.
                    priorityOne.forEach { dao.updatePrimaryPriorityForCategory(it, 10) }
                    priorityTwo.forEach { dao.updateSecondaryPriorityForCategory(it, 5) }
                }
        } catch (e: HttpException) {
            Log.e(TAG, "HttpException $e")
        } catch (e: Exception) {
            Log.e(TAG, "Exception $e")
        }
    }

    companion object {
        private val TAG = CategoryRepository::class.simpleName
    }
}
