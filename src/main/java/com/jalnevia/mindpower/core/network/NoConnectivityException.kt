/*
 * IOException thrown by NetworkConnectionInterceptor when a login request is made offline.
 */
package com.jalnevia.mindpower.core.network

import java.io.IOException

class NoConnectivityException(message: String) : IOException(message)
