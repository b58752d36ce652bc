// Stand-in for Play services' ApiException (com.google.android.gms.common.api), which no registry here serves:
// a failure of a Play services call with its status code.
package com.google.android.gms.common.api

open class ApiException(val statusCode: Int, message: String?) : Exception("$statusCode: $message")
