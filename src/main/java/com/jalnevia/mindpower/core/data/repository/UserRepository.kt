package com.jalnevia.mindpower.core.data.repository

/**
 * File-private, so only code in this file can use it.
 */
private const val PHOTO_FIELD = "photo"
