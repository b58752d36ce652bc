/*
 * Serves calibration categories from a local database, using the category service only to fill it,
 * and stores the user's priority choices. getCategories reads the cache for a language and, only
 * when that is empty, fills it through fetchCategories and reads again. updateCalibration writes
 * both priorities of each category locally before sending the primary and secondary id lists to
 * the user service.
 */
package com.jalnevia.mindpower.core.data.repository

import android.util.Log
import com.jalnevia.mindpower.core.data.model.asEntity
import com.jalnevia.mindpower.core.database.dao.CategoryDao
import com.jalnevia.mindpower.core.database.entities.asExternalModel
import com.jalnevia.mindpower.core.model.Category
import com.jalnevia.mindpower.core.network.service.CategoryService
import com.jalnevia.mindpower.core.network.service.UserService
import javax.inject.Inject
import retrofit2.HttpException

class CalibrationRepository @Inject constructor(
    private val dao: CategoryDao,
    private val categoryService: CategoryService,
    private val userService: UserService
) {

    suspend fun getCategories(localLanguage: String): List<Category> {
        val categories = dao.getCategories(localLanguage)
        if (categories.isNotEmpty()) {
            return categories.map { it.asExternalModel() }
        }
        // Nothing cached locally: load from the network, then read the cache again
        return try {
            fetchCategories()
            // If the fetch brought no categories for this language, this second read is empty too,
            // so the caller gets an empty list.
            dao.getCategories(localLanguage).map { it.asExternalModel() }
        } catch (e: HttpException) {
            Log.e(TAG, "HttpException $e")
            emptyList()
        } catch (e: Exception) {
            Log.e(TAG, "Exception $e")
            emptyList()
        }
    }

    suspend fun updateCalibration(
        categories: List<Category>,
        primaryCategories: List<Int>,
        secondaryCategories: List<Int>,
    ) {
        try {
            // Local priorities are written first, so they stay even if the network call fails; an
            // exception midway leaves earlier categories updated and later ones not.
            categories.forEach { dto ->
                dao.updatePrimaryPriorityForCategory(
                    id = dto.id,
                    priority = dto.primaryPriority
                )

                dao.updateSecondaryPriorityForCategory(
                    id = dto.id,
                    priority = dto.secondaryPriority
                )
            }

            val result = userService.updateCalibration(primaryCategories, secondaryCategories)
            if (result.isSuccessful) {
                Log.d("CalibrationRepository", "Update calibration success!")
            }
        } catch (e: HttpException) {
            Log.e(TAG, "HttpException $e")
        } catch (e: Exception) {
            Log.e(TAG, "Exception $e")
        }
    }

    private suspend fun fetchCategories() {
        val result = categoryService.fetchCategories(100, 0)
        // A null body or results list inserts nothing; each insert is caught separately, so one
        // failing row does not stop the rest.
        result.body()?.results?.forEach {
            try {
                dao.insertOrUpdateCategory(it.asEntity())
            } catch (e: Exception) {
                Log.e(TAG, "Exception $e")
            }
        }
    }

    companion object {
        private val TAG = CalibrationRepository::class.simpleName
    }
}
