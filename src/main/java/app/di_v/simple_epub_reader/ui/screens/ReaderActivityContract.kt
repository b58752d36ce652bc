/*
 * Defines how the reader screen is launched and what it returns. Arguments are written into intent
 * extras under three package-qualified keys. The same keys are read back both by ReaderActivity at
 * startup and from the result intent, which carries the launch extras.
 */
package app.di_v.simple_epub_reader.ui.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.bundleOf

/**
 * Contract to launch the ReaderActivity, and parse its result.
 */
class ReaderActivityContract : ActivityResultContract<ReaderActivityContract.Arguments, ReaderActivityContract.Arguments?>() {

    data class Arguments(
        val bookId: Long,
        val path: String,
        val isSecure: Boolean,
    )

    override fun createIntent(context: Context, input: Arguments): Intent =
        Intent(context, ReaderActivity::class.java).putExtras(bundleOf(
            BOOK_ID to input.bookId,
            PATH to input.path,
            IS_SECURE to input.isSecure,
        ))

    /**
     * A null intent gives null; an intent without extras makes requireNotNull throw
     * IllegalArgumentException.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Arguments? {
        if (intent == null) return null
        val extras = requireNotNull(intent.extras)
        return parseExtras(extras)
    }

    companion object {
        private const val BOOK_ID = "app.di_v.simple_epub_reader.book_id"
        private const val PATH = "app.di_v.simple_epub_reader.book_path"
        private const val IS_SECURE = "app.di_v.simple_epub_reader.is_secure"

        /**
         * Throws IllegalArgumentException if the activity was started without extras.
         */
        fun parseIntent(activity: Activity): Arguments =
            parseExtras(requireNotNull(activity.intent.extras))

        /**
         * Missing keys fall back to defaults: bookId becomes 0, path becomes an empty string, and
         * isSecure becomes false.
         */
        private fun parseExtras(extras: Bundle): Arguments {
            return Arguments(
                bookId = extras.getLong(BOOK_ID),
                path = extras.getString(PATH) ?: "",
                isSecure = extras.getBoolean(IS_SECURE),
            )
        }

    }

}
