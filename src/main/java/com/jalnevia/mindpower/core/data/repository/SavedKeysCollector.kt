/*
 * Wraps a Key list collector so it accepts any value type, mapping each KeyEntity element.
 */
package com.jalnevia.mindpower.core.data.repository

import com.jalnevia.mindpower.core.database.entities.KeyEntity
import com.jalnevia.mindpower.core.database.entities.asExternalModel
import com.jalnevia.mindpower.core.model.Key
import kotlinx.coroutines.flow.FlowCollector

class SavedKeysCollector<T>(private val unsafeFlow: FlowCollector<List<Key>>) :
    FlowCollector<T> {
    /**
     * Only the List type is checked at the cast; each element is checked as it is mapped.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) = unsafeFlow.emit((value as List<KeyEntity>).map(KeyEntity::asExternalModel))
}
