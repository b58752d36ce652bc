/*
 * Opens the system share chooser for one or several images, first turning each file Uri into a
 * content Uri through FileProvider. Any exception is logged and the share is dropped. One example
 * is a Uri without the file scheme, which toFile rejects.
 */
package com.jalnevia.mindpower.feature.wishBoard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toFile

fun shareImage(context: Context, uri: Uri) {
    try {
        val shareFileUri = FileProvider.getUriForFile(
            context,
            "com.example.mindpower.provider",
            uri.toFile()
        )

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/jpeg"
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareFileUri)

        ContextCompat.startActivity(
            context,
            Intent.createChooser(shareIntent, "WishBoard"),
            null
        )
    } catch (e: Exception) {
        Log.e("::shareImage", "filed, e=$e")
    }
}

/**
 * One failing conversion in the loop aborts the whole share, not just that image.
 */
fun shareImages(context: Context, files: List<Uri>) {
    try {
        val share = Intent(Intent.ACTION_SEND)

        share.type = "image/*"

        val uris = ArrayList<Uri>()

        for (file in files) {
            uris.add(
                FileProvider.getUriForFile(
                    context,
                    "com.example.mindpower.provider",
                    file.toFile()
                )
            )
        }

        share.action = Intent.ACTION_SEND_MULTIPLE
        // Assigning flags replaces any set earlier. This one grants receivers read access to the
        // content Uris.
        share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        share.putExtra(Intent.EXTRA_STREAM, uris)
        val sharingIntent = Intent.createChooser(share, "WishBoard")
        ContextCompat.startActivity(context, sharingIntent, null)
    } catch (e: Exception) {
        Log.e("::shareImages", "filed, e=$e")
    }
}
