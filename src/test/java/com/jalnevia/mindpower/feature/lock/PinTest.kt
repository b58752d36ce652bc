/*
 * Runs the PIN flow on the view models alone, without a screen. SecondCreatePinViewModel gets the
 * first PIN, then digits one by one: a mismatch sets FAILURE, delete drops the last digit, and the
 * right digit leads to NEXT_TO_BIOMETRIC once the PIN is stored. PinLockViewModel, built on the
 * same DataStoreManager, then checks entries against that stored PIN. tearDown clears the data
 * store so the PIN does not carry into another test.
 */
package com.jalnevia.mindpower.feature.lock

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.feature.lock.ui.screens.LockState
import com.jalnevia.mindpower.feature.lock.ui.screens.PinLockViewModel
import com.jalnevia.mindpower.feature.lock.ui.screens.secondCreatePin.SecondCreatePinViewModel
import com.jalnevia.mindpower.feature.lock.ui.screens.secondCreatePin.StatePinCode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// PIN made and confirmed (SecondCreatePinViewModel), then the lock screen's check (PinLockViewModel),
// on the real DataStore. Robolectric's BiometricManager reports a usable sensor, so confirming leads
// to the biometric opt-in.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PinTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val dataStore = DataStoreManager(context)

    @After
    fun tearDown() = runBlocking { dataStore.clear() }

    /**
     * Polls for up to 10 s, idling the main looper and sleeping 10 ms each round; check throws
     * IllegalStateException on timeout.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun pinConfirmedAfterAMismatchThenUnlocksAndAWrongPinIsRefused() = runBlocking {
        val create = SecondCreatePinViewModel(context, dataStore)
        create.initFirstPin("1234")
        // 1, 2, 3, 5 differs from 1234 only in the fourth digit.
        listOf(1, 2, 3, 5).forEach(create::inputNum)
        // FAILURE is expected as soon as the fourth digit is in, with no wait.
        assertEquals(StatePinCode.FAILURE, create.state.value.statePinCode)
        // delete leaves 1, 2, 3, so the 4 that follows makes 1234.
        create.delete()
        create.inputNum(4)
        // Storing the PIN finishes in the background, hence the wait before reading it back.
        waitUntil { create.state.value.statePinCode == StatePinCode.NEXT_TO_BIOMETRIC }
        assertEquals("1234", dataStore.getPinCode())

        val lock = PinLockViewModel(context, dataStore)
        // The stored PIN loads in the background; nothing in the state tells when it has.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        listOf(1, 2, 3, 5).forEach(lock::inputNum)
        assertEquals(LockState.FAILURE, lock.state.value.state)
        lock.delete()
        lock.inputNum(4)
        // SUCCESS is expected as soon as the matching fourth digit is in.
        assertEquals(LockState.SUCCESS, lock.state.value.state)
    }
}
