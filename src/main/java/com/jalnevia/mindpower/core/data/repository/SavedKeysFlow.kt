package com.jalnevia.mindpower.core.data.repository

import com.jalnevia.mindpower.core.database.entities.KeyEntity
import com.jalnevia.mindpower.core.model.Key
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms incoming [List] of [KeyEntity]s from [Flow] to [List] of [Key]s.
 */
class SavedKeysFlow(private val unsafeTransform: Flow<List<KeyEntity>>) : Flow<List<Key>> {
    /**
     * Each list is mapped whole and in order; an empty list is emitted as an empty list, not
     * skipped.
     */
    override suspend fun collect(collector: FlowCollector<List<Key>>) {
        unsafeTransform.collect(SavedKeysCollector(collector))
    }
}
