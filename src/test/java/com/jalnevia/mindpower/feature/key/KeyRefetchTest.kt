/*
 * Drives KeyRepository directly over Retrofit against the server from stubserver, after
 * signInDemoUser has signed in. The Room database is in memory and allows main-thread queries. The
 * test stores the key list and key 1's details and reads each lesson's lock flag. It then records
 * a purchase on the server, posts its token through the billing service and fetches the key again,
 * expecting every lesson's flag to be replaced by the server's.
 */
package com.jalnevia.mindpower.feature.key

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalnevia.mindpower.core.data.repository.KeyRepository
import com.jalnevia.mindpower.core.database.AppDatabase
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.network.di.NetworkModule
import com.jalnevia.mindpower.signInDemoUser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// A key's details are fetched again each time its screen opens: the second fetch stores the server's current tree,
// so lessons a purchase unlocked show unlocked (the links already stored must not stop the rest of the tree).
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class KeyRefetchTest {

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
    fun refetchAfterPurchaseUnlocksTheLessons() = runBlocking {
        val retrofit = signInDemoUser(context, dataStore, db, server.baseUrl)
        val keys = KeyRepository(
            NetworkModule.provideKeyService(retrofit), db.keyDao(), db.keyDetailsDao(), db.trailerDao(), db.moduleDao(),
            db.lessonDao(), db.lessonAudioDao(), db.pdfDao(), db.termDao()
        )
        // Maps each module item's id to its locked flag across all of key 1's modules. Null
        // modules give an empty map, and a repeated id would keep its last flag.
        fun locked() = runBlocking { keys.getKey(1).modules.orEmpty().flatMap { it.moduleItems }.associate { it.id to it.locked } }

        keys.fetchKeys()
        keys.fetchKey(1)
        // Before the purchase only lesson 201 is open.
        assertEquals(mapOf(201 to false, 202 to true, 203 to true), locked())

        // The server learns the token first, then the app's billing call posts it, so the next
        // fetch sees the subscription.
        server.addPurchase("token-1")
        NetworkModule.provideBillingService(retrofit).postTokenSubscription("token-1")
        keys.fetchKey(1)
        // The second fetch must flip 202 and 203 from true to false even though their rows and
        // links are already stored.
        assertEquals(mapOf(201 to false, 202 to false, 203 to false), locked())
    }
}
