package com.jalnevia.mindpower.core.data.repository

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Response

fun writeResponseToFile(
    context: Context,
    response: Response<ResponseBody>,
    fileName: String,
    dir: String
): Uri {
    val directory = File(context.filesDir, dir)
    // Creates the subdirectory under filesDir the first time it is used.
    if (!directory.exists()) directory.mkdirs()
    val file = File(directory, fileName)
    var fos: FileOutputStream? = null
    try {
        // An existing file with the same name is overwritten.
        fos = FileOutputStream(file)
        response.body()?.byteStream().use {
            fos.write(it?.readBytes())
        }
    } finally {
        // failures on closing the output stream are ignored
        try {
            fos?.close()
        } catch (e: IOException) {
        }
    }
    // Returns a file Uri that points into app-private storage.
    return Uri.fromFile(file)
}

const val WISH_BOARD_PREFIX_FILE = "bagua-wish"
const val WISH_BOARD_DIR_PATH = "wishBoard"
