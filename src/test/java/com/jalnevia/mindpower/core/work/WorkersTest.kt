/*
 * Runs each background worker once, straight through doWork(), against an in-memory Room database
 * and a local HTTP server started for the test. The test signs in first where the server wants a
 * token: AuthRepository.login stores tokens in the same DataStoreManager that the OkHttpClient
 * reads. Every worker is built by a WorkerFactory that passes its repositories, DAOs and services
 * by hand. The tests then check what the sync wrote to Room, that the audio files are saved and
 * deleted, and when the wish collage is redrawn. tearDown clears the DataStore, closes the
 * database and stops the server after each test.
 */
package com.jalnevia.mindpower.core.work

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toFile
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.jalnevia.mindpower.core.common.utils.resource.StringResourceProviderImpl
import com.jalnevia.mindpower.core.data.repository.AppSettingsRepository
import com.jalnevia.mindpower.core.data.repository.ArticleRepository
import com.jalnevia.mindpower.core.data.repository.AuthRepository
import com.jalnevia.mindpower.core.data.repository.BookRepository
import com.jalnevia.mindpower.core.data.repository.CategoryRepository
import com.jalnevia.mindpower.core.data.repository.KeyRepository
import com.jalnevia.mindpower.core.data.repository.MeditationRepository
import com.jalnevia.mindpower.core.data.repository.MoodRepository
import com.jalnevia.mindpower.core.data.repository.RemindersRepository
import com.jalnevia.mindpower.core.data.repository.UserRepository
import com.jalnevia.mindpower.core.data.repository.WishBoardRepository
import com.jalnevia.mindpower.core.data.repository.WishesRepository
import com.jalnevia.mindpower.core.database.AppDatabase
import com.jalnevia.mindpower.core.database.entities.ImageFileEntity
import com.jalnevia.mindpower.core.database.utils.ClearDatabase
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.network.di.NetworkModule
import com.jalnevia.mindpower.core.network.request.CreateReminderRequest
import com.jalnevia.mindpower.core.work.workers.DeleteWorker
import com.jalnevia.mindpower.core.work.workers.DownloadWorker
import com.jalnevia.mindpower.core.work.workers.SyncWorker
import com.jalnevia.mindpower.core.work.workers.WishCollageWorker
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// The workers run by TestListenableWorkerBuilder through a factory that builds them by hand, as
// the committed Hilt graph does, on an in-memory database and the in-process stand-in server.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class WorkersTest {

    /**
     * Port 0 lets the server take any free port; baseUrl then carries that port to OkHttp and
     * Retrofit.
     */
    private val server = stubserver.start(0)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val dataStore = DataStoreManager(context)
    /**
     * Main-thread queries are allowed because the tests call DAOs straight from runBlocking on the
     * test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The client is given the DataStoreManager, so tokens saved by a login are sent with later
     * requests from every service built on this Retrofit.
     */
    private val client = NetworkModule.provideOkHttpClient(dataStore, server.baseUrl, context)
    private val retrofit = NetworkModule.provideRetrofit(client, server.baseUrl)
    private val files = NetworkModule.provideFileService(retrofit)

    /**
     * Maps a worker's class name to a worker built with this test's database and services; any
     * other name gets null.
     */
    private val factory = object : WorkerFactory() {
        override fun createWorker(ctx: Context, name: String, params: WorkerParameters): ListenableWorker? =
            when (name) {
                // SyncWorker takes one repository per synced area, each with the DAOs and services
                // it writes through.
                SyncWorker::class.java.name -> SyncWorker(
                    ctx, params, dataStore,
                    AppSettingsRepository(NetworkModule.provideBillingService(retrofit), dataStore),
                    CategoryRepository(
                        db.categoryDao(), db.levelDao(), db.kindDao(), NetworkModule.provideCategoriesService(retrofit),
                        NetworkModule.provideLevelService(retrofit), NetworkModule.provideKindService(retrofit)
                    ),
                    MeditationRepository(
                        db.meditationDao(), db.audioDao(), NetworkModule.provideMeditationService(retrofit),
                        NetworkModule.provideAudiosService(retrofit), NetworkModule.provideFavoriteService(retrofit)
                    ),
                    MoodRepository(
                        db.moodDao(), db.audioDao(), NetworkModule.provideMoodService(retrofit),
                        NetworkModule.provideAudiosService(retrofit), NetworkModule.provideFavoriteService(retrofit)
                    ),
                    ArticleRepository(NetworkModule.provideArticlesService(retrofit), db.articleDao()),
                    BookRepository(NetworkModule.provideBooksService(retrofit), db.bookDao()),
                    WishBoardRepository(db.wishBoardDao(), NetworkModule.provideWishBoardService(retrofit), files, ctx, dataStore),
                    WishesRepository(db.categoryDao(), db.wishDao(), NetworkModule.provideWishesService(retrofit), dataStore),
                    UserRepository(db.userDao(), NetworkModule.provideUserService(retrofit)),
                    KeyRepository(
                        NetworkModule.provideKeyService(retrofit), db.keyDao(), db.keyDetailsDao(), db.trailerDao(),
                        db.moduleDao(), db.lessonDao(), db.lessonAudioDao(), db.pdfDao(), db.termDao()
                    ),
                    RemindersRepository(ctx, NetworkModule.provideRemindersService(retrofit), db.reminderDao(), db.reminderActivityDao())
                )
                DownloadWorker::class.java.name -> DownloadWorker(ctx, params, db.audioDao(), db.lessonAudioDao(), files)
                DeleteWorker::class.java.name -> DeleteWorker(ctx, params)
                WishCollageWorker::class.java.name -> WishCollageWorker(ctx, params, db.wishBoardDao())
                else -> null
            }
    }

    /**
     * Builds one worker of type W with the given key/value pairs as input data and runs doWork()
     * directly, so WorkManager never schedules it or checks constraints; it returns the worker's
     * Result.
     */
    private suspend inline fun <reified W : CoroutineWorker> run(vararg input: Pair<String, Any?>) =
        TestListenableWorkerBuilder<W>(context).setInputData(workDataOf(*input)).setWorkerFactory(factory).build().doWork()

    /**
     * The DataStore persists between tests in the same process, so tokens are cleared here; the
     * in-memory database and the server are per-instance and are closed.
     */
    @After
    fun tearDown() {
        runBlocking { dataStore.clear() }
        db.close()
        server.stop()
    }

    /**
     * Logs in with the account the server holds, which stores the tokens that the later requests
     * need.
     */
    private suspend fun signIn() {
        AuthRepository(
            ClearDatabase(db), db.userDao(), NetworkModule.provideAuthService(retrofit),
            NetworkModule.provideGoogleApiService(client), dataStore, StringResourceProviderImpl(context)
        ).login(email = "demo@mindpower.example", password = "demo-pass-1")
    }

    /**
     * The reminder is created on the server before the sync so the sync has one to pull into Room.
     */
    @Test
    fun syncFillsRoomFromTheServer() = runBlocking {
        signIn()
        NetworkModule.provideRemindersService(retrofit).createReminder(CreateReminderRequest("08:30", 1, "meditation", "en"))

        assertEquals(ListenableWorker.Result.success(), run<SyncWorker>())

        // These id lists are what the test server returns; meditations hold 1 to 4 and 101, and
        // keys hold 1 and 2.
        assertEquals(listOf(1, 2, 3, 4), db.categoryDao().getCategories("en").map { it.id }.sorted())
        assertEquals(listOf(1, 2, 3, 4, 101), db.meditationDao().getMeditationsId().sorted())
        assertEquals(listOf(1, 2), db.keyDao().getKeysId().sorted())
        assertEquals(listOf("Meditation"), db.reminderDao().getReminders().map { it.activity })
    }

    @Test
    fun everyAudioIsSavedAndThenDeleted() = runBlocking {
        signIn()
        assertEquals(ListenableWorker.Result.success(), run<SyncWorker>())
        // The audios of a meditation are fetched when its detail opens, not by the sync.
        MeditationRepository(
            db.meditationDao(), db.audioDao(), NetworkModule.provideMeditationService(retrofit),
            NetworkModule.provideAudiosService(retrofit), NetworkModule.provideFavoriteService(retrofit)
        ).fetchAudios(1) {}
        val audios = db.meditationDao().getMeditationWithAudios(1).audios
        assertEquals(2, audios.size)

        // Each DownloadWorker gets one audio id under "work_key_audio_id" and saves that audio's
        // file, recording its URI in the audio row's localFileName.
        audios.forEach { assertEquals(ListenableWorker.Result.success(), run<DownloadWorker>("work_key_audio_id" to it.id)) }
        val saved = audios.map { db.audioDao().getAudioFromId(it.id).localFileName!! }
        saved.forEach { assertTrue(Uri.parse(it).toFile().length() > 0) }

        // DeleteWorker takes the same URI string under "work_audio_name", and each file must be
        // gone afterwards.
        saved.forEach { assertEquals(ListenableWorker.Result.success(), run<DeleteWorker>("work_audio_name" to it)) }
        saved.forEach { assertFalse(Uri.parse(it).toFile().exists()) }
    }

    /**
     * WishCollageWorker draws a collage from the image rows only when their set differs from the
     * one the last collage recorded.
     */
    @Test
    fun collageIsDrawnOnceForASetOfPhotosAndAgainWhenItChanges() = runBlocking {
        val dao = db.wishBoardDao()
        // Writes a real 40x30 PNG to filesDir and stores an image row for it, keyed by serverId
        // and tied to wishId.
        suspend fun addPhoto(serverId: Int, wishId: Int) {
            val file = File(context.filesDir, "photo-$serverId.png")
            file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            dao.upsertImage(ImageFileEntity(serverId = serverId, wishId = wishId, url = null, localFileUri = Uri.fromFile(file).toString()))
        }
        // The collage size goes in as input data, 90 by 60.
        val size = arrayOf("work_key_collage_w" to 90, "work_key_collage_h" to 60)
        addPhoto(1, 0)
        addPhoto(2, 4)

        assertEquals(ListenableWorker.Result.success(), run<WishCollageWorker>(*size))
        val first = dao.getLastCollage()!!
        // With photos of serverId 1 and 2, the collage records "12" as its controlString.
        assertEquals("12", first.controlString)
        assertEquals(ListenableWorker.Result.success(), run<WishCollageWorker>(*size))
        // A second run over the same photos must leave the last collage row unchanged, so no new
        // collage is drawn.
        assertEquals(first, dao.getLastCollage())

        // Five photos in one sphere: drawn with its first four, and the replaced collage's file goes.
        (3..6).forEach { addPhoto(it, 4) }
        assertEquals(ListenableWorker.Result.success(), run<WishCollageWorker>(*size))
        val second = dao.getLastCollage()!!
        // After four more photos the collage is drawn again with a new URI, and only the new file
        // remains on disk.
        assertNotEquals(first.uri, second.uri)
        assertFalse(Uri.parse(first.uri).toFile().exists())
        assertTrue(Uri.parse(second.uri).toFile().exists())
    }
}
