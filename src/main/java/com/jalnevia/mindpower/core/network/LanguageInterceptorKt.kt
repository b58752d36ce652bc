/*
 * Zero-based path segment positions where LanguageInterceptor checks for keys and themes.
 */
@file:JvmName("LanguageInterceptorKt")

package com.jalnevia.mindpower.core.network

internal const val KEY_INDEX = 2

internal const val THEME_INDEX = 3
