/*
 * Copies the content behind a Uri into the app's files directory and returns that file. getFile
 * asks queryName for the display name, which fileNameOf reduces to a bare name, then
 * createFileFromStream streams the content into it. A missing or unusable name yields null, while
 * copy errors are swallowed.
 */
package com.jalnevia.mindpower.core.common.utils.resource

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import javax.inject.Inject

class FileResourceProviderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : FileResourceProvider {
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    override fun getFile(uri: Uri): File? {
        val destinationFile = try {
            // The return inside the template exits getFile with null when no usable name is found,
            // before any stream is opened.
            File("${context.filesDir.path}${File.separatorChar}${queryName(context, uri)?.let(::fileNameOf) ?: return null}")
        } catch (e: AssertionError) {
            uri.path?.let(::File)
        }
        try {
            @Suppress("UseWithIndex", "LoopWithTooManyJumpStatements")
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                destinationFile?.let { createFileFromStream(inputStream, it) }
            }
        } catch (e: Exception) {
            return destinationFile
        }
        return destinationFile
    }

    /**
     * Keeps only the last path component, so "a/b.txt" becomes "b.txt" and "../x" becomes "x"; an
     * empty result, "." or ".." gives null.
     */
    private fun fileNameOf(displayName: String): String? =
        File(displayName).name.takeUnless { it.isEmpty() || it == "." || it == ".." }

    private fun queryName(context: Context, uri: Uri): String? {
        return try {
            // A null cursor makes the !! throw, which the catch turns into null; close is reached
            // only on success.
            val cursor = context.contentResolver.query(uri, null, null, null, null)!!
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            val name = cursor.getString(nameIndex)
            cursor.close()
            name
        } catch (e: Exception) {
            null
        }
    }

    private fun createFileFromStream(ins: InputStream, destination: File) {
        try {
            FileOutputStream(destination).use { os ->
                val buffer = ByteArray(BYTE_ARRAY_BUFFER_SIZE)
                var length: Int
                // read returns -1 at end of stream, so any value not above zero ends the copy.
                while (ins.read(buffer).also { length = it } > 0) {
                    os.write(buffer, 0, length)
                }
                os.flush()
            }
        } catch (e: Exception) {
            // Write errors are ignored; the file may be left incomplete
        }
    }
}
