/*
 * Checks the wishes feature below the UI. CreateWishViewModel's wizard, EditWishViewModel and
 * WishesViewModel run against a WishesRepository that shares one in-memory Room database and one
 * Retrofit client with the server started per test. setUp signs in and syncs the category
 * catalogue into Room before the repository exists. Each test polls view-model state with
 * awaitUntil while idling the main looper, then compares the server's wish list with Room's rows.
 * createThroughWizard is the shared path and returns the Room id, which the tests also use as the
 * server id.
 */
package com.jalnevia.mindpower.feature.wishes

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalnevia.mindpower.core.common.utils.resource.StringResourceProviderImpl
import com.jalnevia.mindpower.core.data.repository.AuthRepository
import com.jalnevia.mindpower.core.data.repository.CategoryRepository
import com.jalnevia.mindpower.core.data.repository.WishesRepository
import com.jalnevia.mindpower.core.database.AppDatabase
import com.jalnevia.mindpower.core.database.utils.ClearDatabase
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.network.di.NetworkModule
import com.jalnevia.mindpower.core.network.service.WishesService
import com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.CreateWishPage
import com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.CreateWishViewModel
import com.jalnevia.mindpower.feature.wishes.ui.screens.editor.EditWishState
import com.jalnevia.mindpower.feature.wishes.ui.screens.editor.EditWishViewModel
import com.jalnevia.mindpower.feature.wishes.ui.screens.list.WishesViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Wishes (job W3) through their view models, built by hand over WishesRepository on an in-memory
// database and the in-process stand-in server, signed in as the seed account.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class WishesTest {

    private val server = stubserver.start(0)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val dataStore = DataStoreManager(context)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * These are lateinit because they need the Retrofit instance built inside setUp. Reading them
     * before setUp throws UninitializedPropertyAccessException.
     */
    private lateinit var service: WishesService
    private lateinit var repository: WishesRepository

    @Before
    fun setUp() = runBlocking {
        val client = NetworkModule.provideOkHttpClient(dataStore, server.baseUrl, context)
        val retrofit = NetworkModule.provideRetrofit(client, server.baseUrl)
        AuthRepository(
            ClearDatabase(db), db.userDao(), NetworkModule.provideAuthService(retrofit),
            NetworkModule.provideGoogleApiService(client), dataStore, StringResourceProviderImpl(context)
        ).login(email = "demo@mindpower.example", password = "demo-pass-1")
        // The wizard offers the categories the catalogue sync stored.
        CategoryRepository(
            db.categoryDao(), db.levelDao(), db.kindDao(), NetworkModule.provideCategoriesService(retrofit),
            NetworkModule.provideLevelService(retrofit), NetworkModule.provideKindService(retrofit)
        ).reFetchCategoriesWithKindLevel()
        service = NetworkModule.provideWishesService(retrofit)
        // The repository is given the category DAO the sync just filled, so those rows are what
        // the wizard lists.
        repository = WishesRepository(db.categoryDao(), db.wishDao(), service, dataStore)
    }

    @After
    fun tearDown() {
        runBlocking { dataStore.clear() }
        db.close()
        server.stop()
    }

    /** Runs the main looper until [done] holds (view models hop between IO and Main). */
    private fun awaitUntil(done: () -> Boolean) {
        // Same ten-second poll: check fails with "timed out" once the deadline passes.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * !! fails if the response has no body; a null results list becomes empty.
     */
    private fun serverWishes() = runBlocking { service.fetchWishes().body()!!.results.orEmpty() }

    private fun createThroughWizard(name: String): Int {
        val create = CreateWishViewModel(repository)
        // Categories arrive asynchronously, and choosing before the list is filled would leave
        // nothing to pick.
        awaitUntil { create.uiState.value.categories.isNotEmpty() }
        val category = create.uiState.value.categories.first()
        // Pages are filled in order (category, as-if description, name, details), each followed by
        // next.
        create.setCategory(category)
        create.next()
        create.description("As if I already ran it")
        create.next()
        create.name(name)
        create.next()
        create.detail("Train three times a week")
        create.next()
        // Four nexts land on PREVIEW; the two further nexts move past it to saving.
        assertEquals(CreateWishPage.PREVIEW, create.uiState.value.page)
        create.next()
        create.next()
        // nextToGraph is the signal that saving finished, so Room is read only after it.
        awaitUntil { create.uiState.value.nextToGraph }
        // single needs exactly one stored wish with this name, so names must differ within a test.
        val stored = runBlocking { db.wishDao().getWishesStream().first() }.single { it.name == name }
        // The Room row stores the category's name rather than its id.
        assertEquals(category.name, stored.category)
        return stored.id
    }

    @Test
    fun wishIsCreatedEditedAndStoredOnTheServerAndInRoom() {
        val id = createThroughWizard("Run a marathon")
        val created = serverWishes().single { it.id == id }
        assertEquals("Run a marathon", created.wishItself)
        assertEquals("Train three times a week", created.details)

        val editor = EditWishViewModel(repository)
        editor.init(id)
        // The editor is saved only after it reports EDITING, that is, once the wish has loaded.
        awaitUntil { editor.uiState.value.state == EditWishState.EDITING }
        editor.save("Run two marathons", "Train every day")
        // After SAVED, both the server and Room must hold the new name, and Room the new details.
        awaitUntil { editor.uiState.value.state == EditWishState.SAVED }

        assertEquals("Run two marathons", serverWishes().single { it.id == id }.wishItself)
        val stored = runBlocking { db.wishDao().getWish(id) }!!
        assertEquals("Run two marathons", stored.name)
        assertEquals("Train every day", stored.details)
    }

    @Test
    fun fulfilledWishMovesToPerformedAndDeletedWishIsGone() {
        val keep = createThroughWizard("Learn to swim")
        val done = createThroughWizard("Read twelve books")
        val list = WishesViewModel(repository)
        // Two fresh wishes are both active, so the list starts with two active entries and no
        // inactive ones.
        awaitUntil { list.uiState.value.activeWishes.size == 2 }
        assertTrue(list.uiState.value.inactiveWishes.isEmpty())

        // active is passed the active wish, and it moves to the inactive list while the other
        // stays active.
        list.active(list.uiState.value.activeWishes.single { it.id == done })
        awaitUntil { list.uiState.value.inactiveWishes.map { it.id } == listOf(done) }
        assertEquals(listOf(keep), list.uiState.value.activeWishes.map { it.id })
        // The server is polled on its own until it too reports the wish as not active.
        awaitUntil { serverWishes().single { it.id == done }.isActive == false }

        // delete takes only the id. The test then waits for the list, then the server, and finally
        // checks Room.
        list.delete(done)
        awaitUntil { list.uiState.value.inactiveWishes.isEmpty() }
        awaitUntil { serverWishes().none { it.id == done } }
        assertFalse(runBlocking { db.wishDao().getWishesStream().first() }.any { it.id == done })
    }
}
