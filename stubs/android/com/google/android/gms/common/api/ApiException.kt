// Stand-in for Google Play services' ApiException (com.google.android.gms.common.api): the failure a Play
// services stand-in hands back through a Task, with its status code.
package com.google.android.gms.common.api

open class ApiException(val statusCode: Int, message: String? = null) :
    Exception(if (message == null) "$statusCode" else "$statusCode: $message")
