/*
 * Empties every table of the injected AppDatabase via Room's clearAllTables, which must not run on
 * the main thread.
 */
package com.jalnevia.mindpower.core.database.utils

import com.jalnevia.mindpower.core.database.AppDatabase

import javax.inject.Inject

class ClearDatabase @Inject constructor(
    private val appDatabase: AppDatabase
) {
    fun clearDatabaseTables() {
        appDatabase.clearAllTables()
    }
}
