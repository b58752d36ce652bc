package com.ralronia.aegis.core.license

/** Holds a DRM key set ID together with its annotation code and security level. */
internal class KeySetInfo(
    val keySetId: ByteArray,
    val annotationCode: String,
    val securityLevel: String
)
