/*
 * Checks that DataStoreManager keeps the newest access token beside the earlier refresh token and
 * the PIN, and that clear() drops all three while the wish and billing flags read back as true and
 * false.
 */
package com.jalnevia.mindpower.core.datastore

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// A plain Application: the store needs only a Context, not the app's Hilt graph.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DataStoreManagerTest {

    private val store = DataStoreManager(ApplicationProvider.getApplicationContext())

    @Test
    fun keepsTokensAndPinUntilCleared() = runBlocking {
        store.saveTokens(accessToken = "access-1", refreshToken = "refresh-1")
        // Overwrites only the access token, so the later asserts show that saveAccessToken leaves
        // the refresh token from saveTokens in place.
        store.saveAccessToken("access-2")
        store.savePinCode("1234")

        assertEquals("access-2", store.getAccessToken())
        assertEquals("refresh-1", store.getRefreshToken())
        assertEquals("1234", store.getPinCode())

        store.clear()

        assertNull(store.getAccessToken())
        assertNull(store.getRefreshToken())
        assertNull(store.getPinCode())
        // After clear() the test expects the wish flag to read true and the billing flag false,
        // not null like the tokens.
        assertTrue(store.getWishState())
        assertFalse(store.getBillingState())
    }
}
