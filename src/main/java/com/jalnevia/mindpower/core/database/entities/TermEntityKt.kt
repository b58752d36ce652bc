package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.Term

/**
 * Maps stored column names onto Term: termName becomes name, termDescription becomes definition.
 */
fun TermEntity.asExternalModel() = Term(
    id = id,
    name = termName,
    definition = termDescription,
    moduleId = moduleItem,

    )
