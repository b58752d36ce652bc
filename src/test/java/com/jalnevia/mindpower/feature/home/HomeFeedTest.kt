package com.jalnevia.mindpower.feature.home

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.testing.WorkManagerTestInitHelper
import com.jalnevia.mindpower.core.data.repository.CategoryRepository
import com.jalnevia.mindpower.core.data.repository.MeditationRepository
import com.jalnevia.mindpower.core.data.repository.MoodRepository
import com.jalnevia.mindpower.core.database.AppDatabase
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.network.di.NetworkModule
import com.jalnevia.mindpower.feature.home.ui.screens.categoryDetail.CategoryDetailScreen
import com.jalnevia.mindpower.feature.home.ui.screens.categoryDetail.CategoryDetailViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// The home feed and a category's detail over the catalogue synced from the in-process stand-in
// server into an in-memory database (anonymous, so only free items are open).
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class HomeFeedTest {

    @get:Rule
    val compose = createComposeRule()

    private val server = stubserver.start(0)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private lateinit var categories: CategoryRepository
    private val opened = mutableListOf<String>()

    @Before
    fun sync(): Unit = runBlocking {
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val client = NetworkModule.provideOkHttpClient(DataStoreManager(context), server.baseUrl, context)
        val retrofit = NetworkModule.provideRetrofit(client, server.baseUrl)
        categories = CategoryRepository(
            db.categoryDao(), db.levelDao(), db.kindDao(), NetworkModule.provideCategoriesService(retrofit),
            NetworkModule.provideLevelService(retrofit), NetworkModule.provideKindService(retrofit)
        )
        val favorites = NetworkModule.provideFavoriteService(retrofit)
        val audios = NetworkModule.provideAudiosService(retrofit)
        categories.reFetchCategoriesWithKindLevel()
        MeditationRepository(db.meditationDao(), db.audioDao(), NetworkModule.provideMeditationService(retrofit), audios, favorites)
            .fetchMeditations()
        MoodRepository(db.moodDao(), db.audioDao(), NetworkModule.provideMoodService(retrofit), audios, favorites)
            .fetchMoods()
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    @Test
    fun categoryDetailShowsTheCategorysMeditationsAndMoods() {
        compose.setContent {
            CategoryDetailScreen(
                categoryId = 3,
                viewModel = CategoryDetailViewModel(categories),
                navBack = {},
                navigateToMeditation = { _, _ -> },
                navigateToMood = { id, category -> opened += "mood $id $category" },
                navigateToKey = {},
                navigateToBook = {},
                navigateToArticle = {},
                navigateToPurchase = { opened += "paywall" },
            )
        }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Confidence")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Confidence").performClick()
        compose.onNodeWithText("Gratitude").performClick()
        assertEquals(listOf("mood 11 Love & Relationships", "paywall"), opened)
    }

    private fun hasText(text: String) = androidx.compose.ui.test.hasText(text)
}
