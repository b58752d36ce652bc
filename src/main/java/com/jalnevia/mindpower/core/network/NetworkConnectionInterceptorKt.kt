/*
 * Message and zero-based segment position used to detect offline login requests.
 */
@file:JvmName("NetworkConnectionInterceptorKt")

package com.jalnevia.mindpower.core.network

internal const val NO_INTERNET_ERROR_MESSAGE = "No internet connection error"

internal const val LOGIN_INDEX = 3

internal const val LOGIN = "login"
