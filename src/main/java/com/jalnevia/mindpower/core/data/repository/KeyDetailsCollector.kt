/*
 * Wraps a KeyDetails collector so it accepts values of any type and converts each one before
 * forwarding it.
 */
package com.jalnevia.mindpower.core.data.repository

import com.jalnevia.mindpower.core.database.entities.KeyWithModulesAndLessons
import com.jalnevia.mindpower.core.database.entities.asExternalModel
import com.jalnevia.mindpower.core.model.KeyDetails
import kotlinx.coroutines.flow.FlowCollector

class KeyDetailsCollector<T>(private val unsafeFlow: FlowCollector<KeyDetails?>) :
    FlowCollector<T> {
    /**
     * Null is forwarded as null, while a non-null value of another type throws at the cast.
     */
    override suspend fun emit(value: T) = unsafeFlow.emit((value as KeyWithModulesAndLessons?)?.asExternalModel())
}
