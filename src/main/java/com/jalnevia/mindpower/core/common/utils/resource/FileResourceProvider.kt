/*
 * Declares how a Uri is resolved to a local File, and the copy buffer size.
 */
package com.jalnevia.mindpower.core.common.utils.resource

import android.net.Uri
import java.io.File

const val BYTE_ARRAY_BUFFER_SIZE = 0x1000 // 4 KB


interface FileResourceProvider {
    fun getFile(uri: Uri): File?
}
