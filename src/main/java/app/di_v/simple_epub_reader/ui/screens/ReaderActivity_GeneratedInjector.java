/*
 * Declares one method that performs member injection into a given ReaderActivity.
 */
package app.di_v.simple_epub_reader.ui.screens;

public interface ReaderActivity_GeneratedInjector {
  void injectReaderActivity(ReaderActivity readerActivity);
}
