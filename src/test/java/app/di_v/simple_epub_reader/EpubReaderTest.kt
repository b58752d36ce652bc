/*
 * Robolectric end-to-end check of the EPUB reader. It writes a two-chapter book into a temporary
 * folder and opens it through a ReaderViewModel backed by an in-memory Room book store and a
 * file-backed DataStore. It then shows EpubReaderFragment in a bare FragmentActivity, taps to turn
 * a page and waits until the position is saved on book record 7. After switching the theme, it
 * opens a second view model on the same repositories to check that reading resumes at the saved
 * position. waitFor drives the main looper between checks.
 */
package app.di_v.simple_epub_reader

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commitNow
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di_v.simple_epub_reader.data.local.BookDatabase
import app.di_v.simple_epub_reader.data.model.EpubReaderInitData
import app.di_v.simple_epub_reader.data.repository.BookRepository
import app.di_v.simple_epub_reader.data.repository.ReaderRepository
import app.di_v.simple_epub_reader.ui.screens.EpubReaderFragment
import app.di_v.simple_epub_reader.ui.screens.ReaderViewModel
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.readium.r2.shared.publication.Locator
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// ReaderActivity is a Hilt entry point and the app's @HiltAndroidApp class doesn't exist yet, so the
// reader's fragment runs in a plain activity with a ReaderViewModel built by hand, as the activity builds it.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class EpubReaderTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * An in-memory database lives only as long as this test instance, so each run starts with no
     * saved books or progress.
     */
    private val books = BookRepository(
        Room.inMemoryDatabaseBuilder(context, BookDatabase::class.java).build().booksDao()
    )
    /**
     * The DataStore file lambda is read only when the store is first used. By then the
     * TemporaryFolder rule has created its root, which tmp.root needs.
     */
    private val readerRepository = ReaderRepository(
        Readium(context),
        books,
        PreferenceDataStoreFactory.create { File(tmp.root, "reader.preferences_pb") },
    )

    @Test
    fun opensTheBookTurnsAPageAndReopensAtTheSavedPosition() {
        // The EPUB is built fresh by writeEpub, so the test needs no asset files.
        val book = tmp.newFile("book.epub").also { writeEpub(it) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The factory passes the book path and id 7, the key under which progression is saved and
        // later read back by savedPosition.
        val viewModel = ViewModelProvider(activity, viewModelFactory {
            initializer { ReaderViewModel(book.path, 7, books, readerRepository) }
        })[ReaderViewModel::class.java]

        viewModel.open(activity)
        // open loads asynchronously, so the fragment is added only after the state holds the init
        // data it needs.
        waitFor { viewModel.state.value is EpubReaderInitData }
        val fragment = EpubReaderFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }
        // A condition that is already true still runs one 16 ms looper slice, letting the
        // fragment's navigator lay out its page before the view is read.
        waitFor { true }
        val page = fragment.navigator.requireView() as TextView
        assertTrue(page.text.startsWith("The first chapter begins here."))

        // A tap near the right edge turns the page; the new position is saved.
        val x = page.width * 0.9f
        // Only an ACTION_UP is sent, with down time 0, at 90% of the page width. On a 480 px page
        // that is x = 432.
        page.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 10f, 0))
        // Position 2 is the page after the first. The test polls Room until the save lands.
        waitFor { savedPosition() == 2 }
        assertTrue(page.text.isNotEmpty() && !page.text.contains("begins here"))

        // Night mode: the page turns dark.
        viewModel.switchTheme()
        // A background that is not a ColorDrawable gives null, so the wait keeps polling until it
        // succeeds or times out.
        waitFor { (page.background as? ColorDrawable)?.color == Color.BLACK }

        // Built directly rather than through the provider, so this is a new instance. It shares
        // the repositories and therefore the saved progression.
        val reopened = ReaderViewModel(book.path, 7, books, readerRepository)
        reopened.open(activity)
        waitFor { reopened.state.value is EpubReaderInitData }
        // initialLocation must carry the position 2 that the tap saved.
        assertEquals(2, (reopened.state.value as EpubReaderInitData).initialLocation?.locations?.position)
    }

    private fun savedPosition(): Int? = runBlocking {
        // Progression is stored as Locator JSON. A missing book or progression gives null, so the
        // wait just polls again.
        books.get(7)?.progression?.let { Locator.fromJSON(JSONObject(it)) }?.locations?.position
    }

    /** Runs the main looper until [condition] holds; Room and DataStore answer from other threads. */
    private fun waitFor(condition: () -> Boolean) {
        // 500 rounds advance the main looper by 8 s of virtual time in total and sleep at least 5
        // s of real time before the failure.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return
            // The real sleep lets the Room and DataStore threads finish, since idleFor only
            // advances the main looper's clock.
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    private fun writeEpub(file: File) {
        fun xhtml(title: String, body: String) =
            """<?xml version="1.0" encoding="UTF-8"?><html xmlns="http://www.w3.org/1999/xhtml">""" +
                "<head><title>$title</title></head><body>$body</body></html>"
        // mimetype is written as the first entry, because EPUB readers look for it at the start of
        // the archive.
        ZipOutputStream(file.outputStream()).use { zip ->
            fun put(name: String, text: String) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
            put("mimetype", "application/epub+zip")
            // container.xml names OEBPS/content.opf as the package document.
            put(
                "META-INF/container.xml",
                """<container xmlns="urn:oasis:names:tc:opendocument:xmlns:container" version="1.0"><rootfiles>""" +
                    """<rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles></container>""",
            )
            // The spine lists c1 then c2, which sets the reading order of the two chapters.
            put(
                "OEBPS/content.opf",
                """<package xmlns="http://www.idpf.org/2007/opf" version="3.0" unique-identifier="id">""" +
                    """<metadata xmlns:dc="http://purl.org/dc/elements/1.1/"><dc:identifier id="id">urn:test:book</dc:identifier>""" +
                    "<dc:title>A Test Book</dc:title><dc:creator>A. Writer</dc:creator></metadata>" +
                    """<manifest><item id="c1" href="one.xhtml" media-type="application/xhtml+xml"/>""" +
                    """<item id="c2" href="two.xhtml" media-type="application/xhtml+xml"/></manifest>""" +
                    """<spine><itemref idref="c1"/><itemref idref="c2"/></spine></package>""",
            )
            // 400 repeated words make the first chapter run past its first page, so the test can
            // assert a page turn.
            put("OEBPS/one.xhtml", xhtml("One", "<p>The first chapter begins here.</p><p>${"word ".repeat(400)}</p>"))
            put("OEBPS/two.xhtml", xhtml("Two", "<p>The second chapter.</p>"))
        }
    }
}
