package com.jalnevia.mindpower.core.datastore

/**
 * Names the stored preferences file; a new name reads a different file.
 */
private const val DATA_STORE_NAME = "user_storage"
