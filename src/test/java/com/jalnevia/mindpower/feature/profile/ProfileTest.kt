package com.jalnevia.mindpower.feature.profile

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalnevia.mindpower.core.data.repository.ArticleRepository
import com.jalnevia.mindpower.core.data.repository.BookRepository
import com.jalnevia.mindpower.core.network.di.NetworkModule
import com.jalnevia.mindpower.feature.profile.ui.screens.favoriteBooks.FavoriteBooksViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// The profile's favourites over the real repositories and the stand-in server.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ProfileTest {

    private val env = ProfileTestEnv()
    @After
    fun tearDown() = env.close()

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
