/*
 * Robolectric tests of the catalogue repositories against a stub server and an in-memory database
 * per test instance, built from NetworkModule's client and Retrofit. One test syncs categories,
 * then meditations, and reads the joined result. Another checks that a failed fetch leaves stored
 * rows alone. The last checks that the theme stream yields null when the connection is refused.
 */
package com.jalnevia.mindpower.core.data.repository

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalnevia.mindpower.core.database.AppDatabase
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.network.di.NetworkModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// The catalogue part of the start-up sync: categories, kinds, levels and meditations from the
// in-process stand-in server into an in-memory database, read back as the Home screen reads them.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CatalogueSyncTest {

    private val server = stubserver.start(0)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    @Test
    fun syncFillsCategoriesWithTheirMeditations() = runBlocking {
        // This DataStore holds no tokens; only the client's construction needs it.
        val client = NetworkModule.provideOkHttpClient(DataStoreManager(context), server.baseUrl, context)
        val retrofit = NetworkModule.provideRetrofit(client, server.baseUrl)
        val categories = CategoryRepository(
            db.categoryDao(), db.levelDao(), db.kindDao(), NetworkModule.provideCategoriesService(retrofit),
            NetworkModule.provideLevelService(retrofit), NetworkModule.provideKindService(retrofit)
        )
        val meditations = MeditationRepository(
            db.meditationDao(), db.audioDao(), NetworkModule.provideMeditationService(retrofit),
            NetworkModule.provideAudiosService(retrofit), NetworkModule.provideFavoriteService(retrofit)
        )

        // Categories, kinds and levels are synced first, then meditations, which must report
        // success.
        categories.reFetchCategoriesWithKindLevel()
        assertTrue(meditations.fetchMeditations())

        // Seed: meditation 4 belongs to categories 2 and 4, meditation 101 to the Russian category 101.
        val stored = categories.getCategoriesStream().first().associateBy { it.id }
        // The ids are sorted before comparing, so the test does not depend on the order in which
        // rows are stored.
        assertEquals(listOf(3, 4), stored.getValue(2).meditations.map { it.id }.sorted())
        assertEquals(listOf(4), stored.getValue(4).meditations.map { it.id })
        // single() also asserts that category 101 has exactly one meditation.
        assertEquals("ru", stored.getValue(101).meditations.single().language)
    }

    @Test
    fun anErrorAnswerKeepsTheStoredMeditations() = runBlocking {
        val client = NetworkModule.provideOkHttpClient(DataStoreManager(context), server.baseUrl, context)
        // A local factory pairs the same DAOs with different base URLs.
        fun meditations(baseUrl: String) = NetworkModule.provideRetrofit(client, baseUrl).let {
            MeditationRepository(
                db.meditationDao(), db.audioDao(), NetworkModule.provideMeditationService(it),
                NetworkModule.provideAudiosService(it), NetworkModule.provideFavoriteService(it)
            )
        }
        assertTrue(meditations(server.baseUrl).fetchMeditations())
        // The ids stored after a good sync are the snapshot for the comparison below.
        val stored = db.meditationDao().getMeditationsId().sorted()

        // The stand-in answers 404 to every path under this base.
        assertFalse(meditations(server.baseUrl + "gone/").fetchMeditations())
        // fetchMeditations reports false and must leave every stored meditation in place.
        assertEquals(stored, db.meditationDao().getMeditationsId().sorted())
    }

    @Test
    fun noThemeWhenTheHostRefusesTheConnection() = runBlocking {
        val store = DataStoreManager(context)
        // The URL ends in api/ like the app's base, but nothing listens on port 1, so each
        // connection is refused.
        val url = "http://127.0.0.1:1/api/" // nothing listens on port 1
        val retrofit = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(store, url, context), url)
        // The stream's first value must be null, and the refused connection must not surface as an
        // exception.
        assertNull(ThemeRepository(db.themeDao(), NetworkModule.provideThemeService(retrofit), store).getCurrentThemeAppStream().first())
    }
}
