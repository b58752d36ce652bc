package com.jalnevia.mindpower.feature.profile

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalnevia.mindpower.core.data.repository.ArticleRepository
import com.jalnevia.mindpower.core.data.repository.BookRepository
import com.jalnevia.mindpower.core.data.repository.CalibrationRepository
import com.jalnevia.mindpower.core.data.repository.UserRepository
import com.jalnevia.mindpower.core.network.di.NetworkModule
import com.jalnevia.mindpower.feature.profile.ui.screens.calibration.CALIBRATION_SUCCESS
import com.jalnevia.mindpower.feature.profile.ui.screens.calibration.CalibrationViewModel
import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteBooks.FavoriteBooksViewModel
import com.jalnevia.mindpower.feature.profile.ui.screens.profileSettings.ProfileSettingsViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// The profile's own jobs over the real repositories and the stand-in server: the settings' name
// edit, the calibration's two questions, a favourites list.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ProfileTest {

    private val env = ProfileTestEnv()
    private val userService = NetworkModule.provideUserService(env.retrofit)

    @After
    fun tearDown() = env.close()

    @Test
    fun settingsSaveSendsTheEditedNameToTheServer() {
        val vm = ProfileSettingsViewModel(UserRepository(env.db.userDao(), userService))
        env.await { vm.uiState.value.user != null }
        vm.changeName("Anna")
        vm.save()
        env.await { vm.uiState.value.btnEnable }
        assertEquals("Anna", runBlocking { userService.fetchUser().body()!!.firstName })
    }

    @Test
    fun calibrationStoresBothAnswersLocallyAndOnTheServer() {
        val vm = CalibrationViewModel(
            CalibrationRepository(
                env.db.categoryDao(), NetworkModule.provideCategoriesService(env.retrofit), userService
            )
        )
        env.await { vm.uiState.value.categories.size > 1 }
        val first = vm.uiState.value.categories[0].id
        vm.check(0)
        vm.check(1)
        vm.save()
        // Second question: the two first picks come first; only the first becomes primary.
        vm.check2(0)
        vm.save()
        env.await { vm.uiState.value.state == CALIBRATION_SUCCESS }

        assertEquals(1, runBlocking { env.db.categoryDao().getCategoryFromId(first) }.primaryPriority)
        val body = env.client.newCall(Request.Builder().url(env.server.baseUrl + "v1/profile/").build())
            .execute().body!!.string()
        val profile = JSONObject(body)
        assertEquals("[$first]", profile.getJSONArray("primary_categories").toString())
        assertEquals(2, profile.getJSONArray("secondary_categories").length())
    }

    @Test
    fun favouriteBookIsListedAmongTheFavourites() {
        val books = BookRepository(NetworkModule.provideBooksService(env.retrofit), env.db.bookDao())
        val vm = FavoriteBooksViewModel(
            ArticleRepository(NetworkModule.provideArticlesService(env.retrofit), env.db.articleDao()), books
        )
        runBlocking {
            assertTrue(books.fetchBooks())
            books.updateFavorite(1, true)
        }
        env.await { vm.state.value.favoriteBooks.isNotEmpty() }
        assertEquals(listOf(1), vm.state.value.favoriteBooks.map { it.id })
    }
}
