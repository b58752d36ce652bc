/*
 * Tests the paywall's SubPurchaseViewModel against the StandInPurchases store and a local server
 * that checks receipts. setUp clears stored purchases, logs in so a user row and tokens exist,
 * builds the view model and waits for the plans to show. A purchase makes the user premium only
 * when the store reports it and the server has registered its token. Tests that expect nothing to
 * change let the looper run for a fixed time, since there is no state change to wait for. tearDown
 * clears purchases, the DataStore, the database and the server.
 */
package com.jalnevia.mindpower.feature.billing

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.StandInPurchases
import com.jalnevia.mindpower.core.common.utils.resource.StringResourceProviderImpl
import com.jalnevia.mindpower.core.data.repository.AppSettingsRepository
import com.jalnevia.mindpower.core.data.repository.AuthRepository
import com.jalnevia.mindpower.core.database.AppDatabase
import com.jalnevia.mindpower.core.database.utils.ClearDatabase
import com.jalnevia.mindpower.core.datastore.DataStoreManager
import com.jalnevia.mindpower.core.network.di.NetworkModule
import com.jalnevia.mindpower.feature.billing.data.SubscriptionDataRepository
import com.jalnevia.mindpower.feature.billing.ui.screens.BillingStatus
import com.jalnevia.mindpower.feature.billing.ui.screens.SubPurchaseViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The paywall's view model on the Play Billing stand-in (unpaid unless the test sets a purchase) and the
// receipt check of the in-process stand-in server (refuses every token no test registered).
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PaywallTest {

    private val server = stubserver.start(0)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val dataStore = DataStoreManager(context)
    /**
     * The activity is only handed to buy(), which needs one to start the purchase flow.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private lateinit var viewModel: SubPurchaseViewModel

    @Before
    fun setUp() = runBlocking {
        // Purchases are kept in StandInPurchases across tests, so they are cleared before and
        // after each one.
        StandInPurchases.clear()
        val client = NetworkModule.provideOkHttpClient(dataStore, server.baseUrl, context)
        val retrofit = NetworkModule.provideRetrofit(client, server.baseUrl)
        // The login creates the user row that the premium checks read with !!, and stores the
        // token the billing service sends.
        AuthRepository(
            ClearDatabase(db), db.userDao(), NetworkModule.provideAuthService(retrofit),
            NetworkModule.provideGoogleApiService(client), dataStore, StringResourceProviderImpl(context)
        ).login(email = "demo@mindpower.example", password = "demo-pass-1")
        val billingService = NetworkModule.provideBillingService(retrofit)
        viewModel = SubPurchaseViewModel(
            SubscriptionDataRepository(BillingClientWrapper(context), db.userDao(), billingService),
            AppSettingsRepository(billingService, dataStore),
            SavedStateHandle(mapOf("source_type" to "media"))
        )
        // No test may start before the plans have loaded and the status is SHOW_PRODUCT.
        await("plans") { viewModel.state.value.status == BillingStatus.SHOW_PRODUCT }
    }

    @After
    fun tearDown() {
        StandInPurchases.clear()
        runBlocking { dataStore.clear() }
        db.close()
        server.stop()
    }

    /**
     * Same polling as a wait-until loop, with the awaited thing named in the timeout message and
     * 20 ms between polls.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Gives the purchase collector time to act, then reports whether the user is premium. */
    private fun premiumAfterSettling(): Boolean {
        // About half a second of idling and sleeping, in 25 steps, gives a purchase time to show
        // up before premium is read.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return runBlocking { db.userDao().getUser()!!.premium }
    }

    @Test
    fun plansShownAndNothingUnlocksWithoutAnAcceptedPurchase() {
        val state = viewModel.state.value
        assertEquals("sub_1", state.subDataList.single().productId)
        // The one product has two offers, billed monthly and yearly, in that order.
        assertEquals(listOf("P1M", "P1Y"), state.subDataList.single().subscriptionOfferDetails!!.map {
            it.pricingPhases.pricingPhaseList.single().billingPeriod
        })
        // Two offers: the second (the year) is chosen, and the buy button is enabled.
        assertEquals("sub_1-year", state.selectedOfferToken)
        assertTrue(state.btnEnable)

        // No purchase in the store: the flow ends unpaid.
        viewModel.buy(activity)
        assertFalse(premiumAfterSettling())
        assertEquals(BillingStatus.SHOW_PRODUCT, viewModel.state.value.status)

        // A purchase the store reports but the server has no record of: the receipt is refused.
        StandInPurchases.set("sub_1", "token-unknown-to-server")
        viewModel.buy(activity)
        assertFalse(premiumAfterSettling())
        assertEquals(BillingStatus.SHOW_PRODUCT, viewModel.state.value.status)
    }

    @Test
    fun purchaseAcceptedByTheReceiptCheckMakesTheUserPremium() {
        // The server accepts only tokens registered with addPurchase, and the store then reports
        // the same token.
        server.addPurchase("token-paid")
        StandInPurchases.set("sub_1", "token-paid")

        viewModel.buy(activity)

        // SUCCESSFUL is reached only after the server has accepted the receipt, and the user row
        // then shows premium.
        await("purchase verified") { viewModel.state.value.status == BillingStatus.SUCCESSFUL }
        assertTrue(runBlocking { db.userDao().getUser()!!.premium })
    }
}
