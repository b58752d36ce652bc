/*
 * Exposes lessons and their PDF resources by id as flows of model objects, converting each
 * database row from the DAOs.
 */
package com.jalnevia.mindpower.core.data.repository

import com.jalnevia.mindpower.core.database.dao.LessonDao
import com.jalnevia.mindpower.core.database.dao.PdfDao
import com.jalnevia.mindpower.core.database.entities.asExternalModel
import com.jalnevia.mindpower.core.model.Lesson
import com.jalnevia.mindpower.core.model.Pdf
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

class LessonRepository @Inject constructor(
    private val dao: LessonDao,
    private val pdfDao: PdfDao
) {
    fun getLessonStream(id: Int): Flow<Lesson> {
        // Null rows are skipped rather than emitted, so collectors see only found lessons; mapping
        // and DAO work run on Dispatchers.IO.
        return dao.getLessonStream(id).mapNotNull { lesson ->
            lesson?.asExternalModel()
        }.flowOn(Dispatchers.IO)
    }

    fun getLessonResourceStream(resourceId: Int): Flow<Pdf> {
        // Same null skipping and IO dispatch as the lesson stream, keyed by the resource id.
        return pdfDao.getPdfStreamById(resourceId).mapNotNull { pdfEntity ->
            pdfEntity?.asExternalModel()
        }.flowOn(Dispatchers.IO)
    }
}
