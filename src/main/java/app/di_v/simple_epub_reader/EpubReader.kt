/*
 * Starts the reader screen from the given context: `init` sends a plain intent with no book, and
 * `openBook` builds the intent through `ReaderActivityContract` with one book's arguments.
 */
package app.di_v.simple_epub_reader

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.di_v.simple_epub_reader.ui.screens.ReaderActivity
import app.di_v.simple_epub_reader.ui.screens.ReaderActivityContract

class EpubReader {
    fun init(context: Context) {

        val intent = Intent(context, ReaderActivity::class.java)
        context.startActivity(intent)

    }

    fun openBook(fileUri: Uri, id: Long, isSecure: Boolean, context: Context){

        // The URI is passed as a string next to the id and the secure flag; only `bookId` is
        // named, so the other two rely on the order of the `Arguments` parameters.
        context.startActivity(
            ReaderActivityContract().createIntent(
                context,
                ReaderActivityContract.Arguments(
                    bookId = id, fileUri.toString(), isSecure
                )
            )
        )

    }

}
