package com.ralronia.aegis.core.license

/** Why an offline licence was not had: the SDK's error code, the HTTP status (-1 if none), a message. */
class LicenseError(val errorCode: Int, val httpStatusCode: Int, val message: String?)
