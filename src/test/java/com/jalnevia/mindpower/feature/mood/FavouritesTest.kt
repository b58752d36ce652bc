/*
 * Builds MoodRepository and MeditationRepository on one Retrofit from signInDemoUser; they share
 * the audio and favourite services and the audio DAO. After one fetch of each, the loop runs for
 * on = true, then false. It sets the favourite on mood 11 and meditation 3 through the
 * repositories, writes the opposite flag straight into the DAOs, fetches again and compares the
 * favourite streams.
 */
package com.jalnevia.mindpower.feature.mood

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalnevia.mindpower.core.data.repository.MeditationRepository
import com.jalnevia.mindpower.core.data.repository.MoodRepository
import com.jalnevia.mindpower.core.database.AppDatabase
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.network.di.NetworkModule
import com.jalnevia.mindpower.signInDemoUser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// Favourite on and off for a mood and a meditation, signed in against the in-process stand-in
// server: the local flag is cleared before each re-fetch, so what comes back is the server's.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FavouritesTest {

    private val server = stubserver.start(0)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val dataStore = DataStoreManager(context)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        runBlocking { dataStore.clear() }
        db.close()
        server.stop()
    }

    @Test
    fun favouriteOnAndOffReachesTheServer() = runBlocking {
        val retrofit = signInDemoUser(context, dataStore, db, server.baseUrl)
        val favorites = NetworkModule.provideFavoriteService(retrofit)
        val audios = NetworkModule.provideAudiosService(retrofit)
        val moods = MoodRepository(db.moodDao(), db.audioDao(), NetworkModule.provideMoodService(retrofit), audios, favorites)
        val meditations = MeditationRepository(
            db.meditationDao(), db.audioDao(), NetworkModule.provideMeditationService(retrofit), audios, favorites
        )
        moods.fetchMoods()
        meditations.fetchMeditations()

        for (on in listOf(true, false)) {
            // The repositories send the change to the server.
            moods.updateFavoriteMood(11, on)
            meditations.updateFavoriteMeditation(3, on)
            // With !on stored locally, a passing check can only come from what the re-fetch
            // brought back.
            db.moodDao().updateFavoriteMood(11, !on)
            db.meditationDao().updateFavoriteMeditation(3, !on)
            moods.fetchMoods()
            meditations.fetchMeditations()

            // For on = true, [11] is expected; for on = false, nothing.
            val expected = if (on) listOf(11) else emptyList()
            // first() takes the stream's current list once.
            assertEquals(expected, moods.getFavoriteMoodsStream().first().map { it.id })
            // expected.map { 3 } gives [3] or an empty list, in step with the mood's case.
            assertEquals(expected.map { 3 }, meditations.getFavoriteMeditationsStream().first().map { it.id })
        }
    }
}
