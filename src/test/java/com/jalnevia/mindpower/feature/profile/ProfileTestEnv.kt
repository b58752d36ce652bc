package com.jalnevia.mindpower.feature.profile

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.jalnevia.mindpower.core.common.utils.resource.StringResourceProviderImpl
import com.jalnevia.mindpower.core.data.repository.AuthRepository
import com.jalnevia.mindpower.core.database.AppDatabase
import com.jalnevia.mindpower.core.database.utils.ClearDatabase
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.network.di.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

// The profile tests' common ground: the stand-in server, an in-memory database and the app's own
// Retrofit services, signed in as the seed's demo user.
class ProfileTestEnv {
    val server = stubserver.start(0)
    val context = ApplicationProvider.getApplicationContext<Application>()
    val dataStore = DataStoreManager(context)
    val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    val client = NetworkModule.provideOkHttpClient(dataStore, server.baseUrl, context)
    val retrofit = NetworkModule.provideRetrofit(client, server.baseUrl)

    init {
        runBlocking {
            AuthRepository(
                ClearDatabase(db), db.userDao(), NetworkModule.provideAuthService(retrofit),
                NetworkModule.provideGoogleApiService(client), dataStore, StringResourceProviderImpl(context)
            ).login(email = "demo@mindpower.example", password = "demo-pass-1")
        }
    }

    /** Runs the main looper (where viewModelScope resumes) until [done] holds, or fails after 10 s. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("condition not reached in 10 s", done())
    }

    fun close() {
        runBlocking { dataStore.clear() }
        db.close()
        server.stop()
    }
}
