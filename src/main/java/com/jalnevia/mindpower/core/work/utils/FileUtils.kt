/*
 * Writes HTTP response bodies and bitmaps into app-private storage and returns file Uris, and
 * downscales bitmaps. Each writer creates its directory if missing, truncates any existing file of
 * that name, and closes the stream in a finally block that ignores close errors, so write errors
 * still reach the caller.
 */
package com.jalnevia.mindpower.core.work.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.util.Log

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID

import kotlin.math.min

import okhttp3.ResponseBody

import retrofit2.Response

const val TAG = "FileUtils"

/**
 * Saves under cacheDir/audio; a null body still leaves an empty file, and its Uri is returned.
 */
fun writeResponseToFile(
  context: Context,
  response: Response<ResponseBody>,
  fileName: String
): Uri {
  val buffer = File(context.cacheDir, "audio")
  if (!buffer.exists()) {
    buffer.mkdirs()
  }
  val file = File(buffer, fileName)

  var stream: FileOutputStream? = null
  try {
    stream = FileOutputStream(file)
    // readBytes loads the whole body into memory before writing it.
    response.body()
      ?.byteStream()
      ?.use { input -> stream.write(input.readBytes()) }
  } finally {
    // Errors while closing the output stream are ignored
    stream?.let {
      try {
        it.close()
      } catch (ignore: IOException) {
      }
    }
  }

  val uri = Uri.fromFile(file)
  Log.d(TAG, "uri=$uri")
  return uri
}

/**
 * Same steps as the cache variant, but under filesDir/dir and without logging the Uri.
 */
fun writeResponseToFile(
  context: Context,
  response: Response<ResponseBody>,
  fileName: String,
  dir: String,
): Uri {
  val buffer = File(context.filesDir, dir)
  if (!buffer.exists()) {
    buffer.mkdirs()
  }
  val file = File(buffer, fileName)

  var stream: FileOutputStream? = null
  try {
    stream = FileOutputStream(file)
    response.body()
      ?.byteStream()
      ?.use { input -> stream.write(input.readBytes()) }
  } finally {
    stream?.let {
      try {
        it.close()
      } catch (ignore: IOException) {
      }
    }
  }

  return Uri.fromFile(file)
}

fun writeBitmapToFile(
  context: Context,
  bitmap: Bitmap,
): Uri {
  // A random UUID gives each call a new file rather than replacing an earlier one.
  val name = String.format(
    "blur-image-%s.png",
    UUID.randomUUID().toString()
  )

  val buffer = File(context.filesDir, "profile_image")
  if (!buffer.exists()) {
    buffer.mkdirs()
  }
  val outputFile = File(buffer, name)

  var stream: FileOutputStream? = null
  try {
    stream = FileOutputStream(outputFile)
    bitmap.compress(Bitmap.CompressFormat.PNG, 0 /* ignored for PNG */, stream)
  } finally {
    stream?.let {
      try {
        it.close()
      } catch (ignore: IOException) {
      }
    }
  }

  return Uri.fromFile(outputFile)
}

fun writeBitmapToFile(
  context: Context,
  bitmap: Bitmap,
  prefix: String,
  directory: String
): Uri {
  val name = String.format(
    "$prefix-%s.jpeg",
    UUID.randomUUID().toString()
  )

  val buffer = File(context.filesDir, directory)
  if (!buffer.exists()) {
    buffer.mkdirs()
  }
  val outputFile = File(buffer, name)

  var stream: FileOutputStream? = null
  try {
    stream = FileOutputStream(outputFile)
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
  } finally {
    stream?.let {
      try {
        it.close()
      } catch (ignore: IOException) {
      }
    }
  }

  return Uri.fromFile(outputFile)
}

/**
 * Input is recycled whenever a new bitmap is made, so callers must use only the returned one.
 */
fun resizeBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
  val originalWidth = bitmap.width
  val originalHeight = bitmap.height
  Log.e(
    "FileUtils",
    "::resizedBitmap($originalWidth, $originalHeight)"
  )
  // Only a bitmap strictly smaller on both sides skips scaling; equalling a limit does not.
  if (originalWidth < maxWidth && originalHeight < maxHeight) return bitmap
  // The smaller ratio is taken: 4000x3000 into 1000x1000 gives min(0.25, 0.333) = 0.25, so
  // 1000x750.
  val scaleWidth = min(maxWidth.toFloat() / originalWidth.toFloat(), maxHeight.toFloat() / originalHeight.toFloat())
  val matrix = Matrix()
  matrix.postScale(scaleWidth, scaleWidth)
  val resizedBitmap = Bitmap.createBitmap(
    bitmap, 0, 0, originalWidth,
    originalHeight, matrix, false
  )
  Log.e(
    "FileUtils",
    "::resizedBitmap($originalWidth, $originalHeight), ${resizedBitmap.width}, ${resizedBitmap.height}"
  )
  // createBitmap can hand back the source itself, e.g. scale 1.0 for 1000x500 into 1000x1000;
  // recycling it would break the result.
  if (resizedBitmap !== bitmap) bitmap.recycle()
  return resizedBitmap
}
