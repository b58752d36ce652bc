package app.di_v.simple_epub_reader.ui.screens

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the reader's activity; Hilt's generated Hilt_ReaderActivity extends it.
 */
abstract class BaseReaderActivity : AppCompatActivity()
