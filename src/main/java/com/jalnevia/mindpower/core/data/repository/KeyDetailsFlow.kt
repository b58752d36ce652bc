package com.jalnevia.mindpower.core.data.repository

import com.jalnevia.mindpower.core.database.entities.KeyWithModulesAndLessons
import com.jalnevia.mindpower.core.model.KeyDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps incoming [KeyWithModulesAndLessons] struct to [KeyDetails].
 * A missing (null) key is passed on as null.
 */
class KeyDetailsFlow(private val unsafeTransform: Flow<KeyWithModulesAndLessons?>) :
    Flow<KeyDetails?> {

    /**
     * Each source value is mapped and passed to the collector as it arrives, so nothing is
     * buffered between upstream and downstream.
     */
    override suspend fun collect(collector: FlowCollector<KeyDetails?>) {
        unsafeTransform.collect(KeyDetailsCollector(collector))
    }
}
