/*
 * Checks ArticleDetailViewModel against the server from stubserver, with a Room database kept in
 * memory. setUp builds the OkHttp client and Retrofit from NetworkModule on the server's base URL
 * and signs in through AuthRepository with the same dataStore the client was given. It then stores
 * the article list through ArticleRepository, so the view model finds its rows. Each test drives
 * the view model from the test thread and polls its state with await. tearDown clears the data
 * store, closes the database and stops the server.
 */
package com.jalnevia.mindpower.feature.book

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalnevia.mindpower.core.common.utils.resource.StringResourceProviderImpl
import com.jalnevia.mindpower.core.data.repository.ArticleRepository
import com.jalnevia.mindpower.core.data.repository.AuthRepository
import com.jalnevia.mindpower.core.database.AppDatabase
import com.jalnevia.mindpower.core.database.utils.ClearDatabase
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.network.di.NetworkModule
import com.jalnevia.mindpower.core.network.service.ArticleService
import com.jalnevia.mindpower.feature.book.ui.screens.articleDetail.ArticleDetailViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The article screen's view model over the in-process stand-in server and an in-memory database.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ArticleDetailViewModelTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own server, data store and
     * database.
     */
    private val server = stubserver.start(0)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val dataStore = DataStoreManager(context)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private lateinit var service: ArticleService
    private lateinit var repository: ArticleRepository

    @Before
    fun setUp() = runBlocking {
        val client = NetworkModule.provideOkHttpClient(dataStore, server.baseUrl, context)
        val retrofit = NetworkModule.provideRetrofit(client, server.baseUrl)
        // The sign-in runs before the articles service is built, so every article request that
        // follows is made by a signed-in client.
        AuthRepository(
            ClearDatabase(db), db.userDao(), NetworkModule.provideAuthService(retrofit),
            NetworkModule.provideGoogleApiService(client), dataStore, StringResourceProviderImpl(context)
        ).login(email = "demo@mindpower.example", password = "demo-pass-1")
        service = NetworkModule.provideArticlesService(retrofit)
        repository = ArticleRepository(service, db.articleDao())
        // setUp fails here if the fetch reports false, so no test starts without stored articles.
        assertTrue(repository.fetchArticles())
    }

    @After
    fun tearDown() {
        runBlocking { dataStore.clear() }
        db.close()
        server.stop()
    }

    /**
     * Polls [condition] for up to 10 s. Each round idles Robolectric's main looper, so posted work
     * and main-thread coroutines run, then sleeps 20 ms so network and database threads can
     * progress. That gives roughly 500 rounds before check throws IllegalStateException naming
     * [what].
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun articleShowsItsContentFromTheServer() {
        val viewModel = ArticleDetailViewModel(repository)
        viewModel.init(1)

        // The article row and its HTML arrive separately, so the wait covers both.
        await("article and content") { viewModel.state.value.articleContent != null && viewModel.state.value.article != null }
        val state = viewModel.state.value
        assertEquals("How sleep works", state.article?.name)
        assertTrue(state.articleContent!!.contains("<h1>How sleep works</h1><p>A night is made of cycles"))
        // The loading flag must be down once both parts are in.
        assertTrue(!state.isLoadingData)
    }

    @Test
    fun favouriteGoesToTheServerAndBack() {
        val viewModel = ArticleDetailViewModel(repository)
        viewModel.init(1)
        await("article") { viewModel.state.value.article != null }

        viewModel.favorite(1)
        await("favourite on") { viewModel.state.value.isFavorite }
        // fetchArticle suspends, hence runBlocking; body()!! fails the test if the response has no
        // body.
        assertTrue(runBlocking { service.fetchArticle(1) }.body()!!.isFavorite)

        viewModel.favorite(1)
        await("favourite off") { !viewModel.state.value.isFavorite }
        assertTrue(!runBlocking { service.fetchArticle(1) }.body()!!.isFavorite)
    }
}
