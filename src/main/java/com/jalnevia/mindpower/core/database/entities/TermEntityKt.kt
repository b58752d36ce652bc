package com.jalnevia.mindpower.core.database.entities

import com.jalnevia.mindpower.core.model.Term

/**
 * A one-to-one copy onto Term.
 */
fun TermEntity.asExternalModel() = Term(
    id = id,
    termName = termName,
    termDescription = termDescription,
    moduleItem = moduleItem,

    )
