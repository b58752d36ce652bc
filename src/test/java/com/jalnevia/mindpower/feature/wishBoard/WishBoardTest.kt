/*
 * Drives one wish-board sphere end to end. A create view model saves a wish with two generated
 * JPEG photos and the upload worker sends them, so Room and the server agree on image ids. Then a
 * detail view model deletes one photo and finally the whole wish. The fields build one shared
 * graph of in-memory Room, a data store, and Retrofit services aimed at the server started here.
 * The same DAO and WishBoardService feed both the repository and the worker factory, so the worker
 * writes to the database the assertions read. setUp must install the test WorkManager and sign in
 * before any view model is built.
 */
package com.jalnevia.mindpower.feature.wishBoard

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.jalnevia.mindpower.core.common.utils.resource.StringResourceProviderImpl
import com.jalnevia.mindpower.core.data.repository.AuthRepository
import com.jalnevia.mindpower.core.data.repository.WishBoardRepository
import com.jalnevia.mindpower.core.database.AppDatabase
import com.jalnevia.mindpower.core.database.utils.ClearDatabase
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.network.di.NetworkModule
import com.jalnevia.mindpower.core.work.WorkHelper
import com.jalnevia.mindpower.core.work.workers.WishBoardWorker
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.create.WishCreateViewModel
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail.WishDetailUiState
import com.jalnevia.mindpower.feature.wishBoard.ui.screens.detail.WishDetailViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The wish board's create and detail view models, built by hand over WishBoardRepository on an
// in-memory database and the in-process stand-in server; the photos go up through WishBoardWorker
// on a test WorkManager.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class WishBoardTest {

    /**
     * Port 0 lets the server choose a free port. Kotlin initialises fields in declaration order,
     * so this must stay above the client and Retrofit fields that read its baseUrl.
     */
    private val server = stubserver.start(0)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val dataStore = DataStoreManager(context)
    /**
     * allowMainThreadQueries is needed because the test reads DAOs directly from the Robolectric
     * main thread through runBlocking.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The client, Retrofit and every service come from the same baseUrl, so all calls reach the
     * server started above.
     */
    private val client = NetworkModule.provideOkHttpClient(dataStore, server.baseUrl, context)
    private val retrofit = NetworkModule.provideRetrofit(client, server.baseUrl)
    private val service = NetworkModule.provideWishBoardService(retrofit)
    private val repository =
        WishBoardRepository(db.wishBoardDao(), service, NetworkModule.provideFileService(retrofit), context, dataStore)

    @Before
    fun setUp() = runBlocking {
        // Only WishBoardWorker is built here, with this test's DAO and service. Returning null for
        // any other class name leaves creation of that worker to WorkManager's default factory.
        val factory = object : WorkerFactory() {
            override fun createWorker(ctx: Context, name: String, params: WorkerParameters): ListenableWorker? =
                if (name == WishBoardWorker::class.java.name) WishBoardWorker(ctx, params, db.wishBoardDao(), service) else null
        }
        // SynchronousExecutor runs WorkManager's internal tasks inline on the enqueuing thread
        // rather than on a background pool.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setWorkerFactory(factory).setExecutor(SynchronousExecutor()).build()
        )
        // Signs in before any test body, so later service calls are made as this account.
        AuthRepository(
            ClearDatabase(db), db.userDao(), NetworkModule.provideAuthService(retrofit),
            NetworkModule.provideGoogleApiService(client), dataStore, StringResourceProviderImpl(context)
        ).login(email = "demo@mindpower.example", password = "demo-pass-1")
    }

    @After
    fun tearDown() {
        // Clears the stored login first, then closes Room and stops the server.
        runBlocking { dataStore.clear() }
        db.close()
        server.stop()
    }

    /** Runs the main looper until [done] holds (the view models and the worker hop threads). */
    private fun awaitUntil(done: () -> Boolean) {
        // Ten-second budget from the first call. Once it is spent, check throws
        // IllegalStateException with "timed out" instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling the main looper runs posted Main-dispatcher work such as state updates. The
            // 10 ms sleep gives other threads time between polls.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A picked photo: a small JPEG file. */
    private fun photo(name: String, color: Int): Uri {
        val file = File(context.cacheDir, "$name.jpg")
        // A 40x30 bitmap filled with one colour, so two different colours give two files with
        // different bytes.
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    /**
     * Picks the server wish whose id equals the sphere number, so a sphere's wish is keyed by that
     * number. Returns null once the server lists no such wish, and !! fails if the response has no
     * body.
     */
    private fun serverWish(sphere: Int) =
        runBlocking { service.getWishes().body()!!.results.orEmpty() }.firstOrNull { it.id == sphere }

    /**
     * Returns the sphere's image rows from Room, or an empty list when the DAO returns null.
     */
    private fun storedImages(sphere: Int) = runBlocking { db.wishBoardDao().getImageFromWish(sphere).orEmpty() }

    @Test
    fun wishWithPhotosIsUploadedThenAPhotoAndTheWishAreDeleted() {
        // Sphere 2 is at once the view models' init key, the server wish id and the Room key for
        // images.
        val sphere = 2
        val create = WishCreateViewModel(repository, WorkHelper(context))
        create.init(sphere)
        create.addImages(listOf(photo("a", Color.RED), photo("b", Color.BLUE)))
        // save is called only after both photos reached newImages, so both are part of what it
        // saves.
        awaitUntil { create.state.value.newImages.size == 2 }
        create.save("Meet my love")

        // Both photos are stored in Room with the ids the server gave them, and on the server.
        awaitUntil { storedImages(sphere).count { it.serverId != null } == 2 }
        assertEquals("Meet my love", runBlocking { repository.getWish(sphere) }!!.name)
        assertEquals("Meet my love", serverWish(sphere)!!.name)
        // Comparing id sets rules out an image that exists only in Room or only on the server.
        assertEquals(
            storedImages(sphere).map { it.serverId }.toSet(),
            serverWish(sphere)!!.images.orEmpty().map { it.id }.toSet()
        )
        // Each stored localFileUri must name a non-empty file on the device, so the photo is kept
        // locally as well as uploaded.
        storedImages(sphere).forEach { assertTrue(Uri.parse(it.localFileUri).path!!.let(::File).length() > 0) }

        val detail = WishDetailViewModel(repository, WorkHelper(context))
        detail.init(sphere)
        awaitUntil { (detail.state.value as? WishDetailUiState.Show)?.images?.size == 2 }
        // Keeps the first shown image so its serverId can be checked as gone from the server
        // afterwards.
        val removed = (detail.state.value as WishDetailUiState.Show).images.first()
        detail.deleteImages(listOf(removed))
        awaitUntil { (detail.state.value as? WishDetailUiState.Show)?.images?.size == 1 }
        assertEquals(1, serverWish(sphere)!!.images.orEmpty().size)
        assertTrue(serverWish(sphere)!!.images.orEmpty().none { it.id == removed.serverId })

        detail.deleteWish()
        // Close is the state the detail view model reaches once the wish is deleted.
        awaitUntil { detail.state.value == WishDetailUiState.Close }
        assertEquals(null, serverWish(sphere))
        assertTrue(storedImages(sphere).isEmpty())
        // The server has no wish and Room has no images, yet getWish still returns a row with an
        // empty name, so the sphere keeps a local entry after deletion.
        assertEquals("", runBlocking { repository.getWish(sphere) }!!.name)
    }
}
