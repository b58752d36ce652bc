/*
 * Drives the profile screens of the running app from launch and checks each action where it lands.
 * Server state is read through api, json and login, which open their own sessions as the demo user
 * over HttpURLConnection. The app's database file is read directly with appDb. Stored settings
 * come from env.dataStore, and background jobs come from WorkManager. Helpers are extensions on
 * AppTestEnv. openProfile signs in before launching with the nav extra. Tests whose outcome needs
 * background work call releaseWork, often inside a polling await, before checking results.
 */
package com.jalnevia.mindpower.feature.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.room.Room
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalnevia.mindpower.AppTestEnv
import com.jalnevia.mindpower.MainActivity
import com.jalnevia.mindpower.core.database.AppDatabase
import com.jalnevia.mindpower.core.network.service.UserService
import com.jalnevia.mindpower.signInDemoUser
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** One call to the stand-in server as the demo user (a session of its own); the reply's status and body. */
internal fun AppTestEnv.api(method: String, path: String, token: String? = login(), body: String? = null): Pair<Int, String> {
    // With the default argument, login runs on every call, so each call starts a new session;
    // passing null sends no Authorization header.
    val c = URL(server.baseUrl + path).openConnection() as HttpURLConnection
    c.requestMethod = method
    token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
    body?.let { b ->
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        // Writing the body before reading responseCode is required, because reading the code sends
        // the request.
        c.outputStream.use { it.write(b.toByteArray()) }
    }
    // HttpURLConnection throws from inputStream for statuses of 400 and above, so errorStream is
    // read; it may be null when there is no body, giving "".
    return c.responseCode to ((if (c.responseCode < 400) c.inputStream else c.errorStream)?.reader()?.readText() ?: "")
}

/** A fresh access token of the demo user, or null when the server refuses the sign-in. */
internal fun AppTestEnv.login(): String? {
    val c = URL(server.baseUrl + "v1/auth/login").openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/json")
    c.outputStream.use { it.write("""{"email":"demo@mindpower.example","password":"demo-pass-1"}""".toByteArray()) }
    // Any status other than 200 counts as refused, and the body is then not read.
    if (c.responseCode != 200) return null
    // Throws if the reply lacks access_token or it is not a string.
    return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject.get("access_token").asString
}

/**
 * Each call signs in afresh via api's default token; asJsonObject throws if the body is not a JSON
 * object, such as an error string.
 */
internal fun AppTestEnv.json(path: String): JsonObject = JsonParser.parseString(api("GET", path).second).asJsonObject

/** Waits until [done] holds, running the app's main looper meanwhile (where view models resume). */
internal fun AppTestEnv.await(done: () -> Boolean) = waitFor("the awaited state", done = done)

/** The profile opened from the app's start (the "nav" extra a notification gives), signed in as the demo user. */
internal fun AppTestEnv.openProfile(): ActivityScenario<MainActivity> {
    // The session is stored before launch so the app starts signed in and can open the profile
    // route directly.
    signIn()
    return launch(Intent(context, MainActivity::class.java).putExtra("nav", "profile_route")).also {
        waitForText(context.getString(R.string.profile_header))
        releaseWork()
        waitForText("Demo User")
    }
}

/** Waits for [text], scrolls to it where it stands in a scrolling list and clicks it. */
/** The rows of the app's own user table (its Room database, read beside the app). */
internal fun AppTestEnv.users(): Int = appDb { db ->
    db.rawQuery("SELECT COUNT(*) FROM user_table", null).use { it.moveToFirst(); it.getInt(0) }
}

/**
 * Opens the app's database file read-only beside the app's own connection, and use closes it after
 * read returns.
 */
internal fun <T> AppTestEnv.appDb(read: (SQLiteDatabase) -> T): T =
    SQLiteDatabase.openDatabase(context.getDatabasePath("mindPowerDatabase").path, null, SQLiteDatabase.OPEN_READONLY).use(read)

internal fun AppTestEnv.click(text: String) {
    waitForText(text)
    val node = compose.onAllNodesWithText(text).onFirst()
    // performScrollTo fails for a node outside any scrolling container; runCatching ignores that
    // so plain buttons can still be clicked.
    runCatching { node.performScrollTo() }
    node.performClick()
}

// The profile's jobs (P1-P6, P8) from the app's start: the signed-in user opens the profile and works through its menu.
@RunWith(AndroidJUnit4::class)
class ProfileAppTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val env = AppTestEnv(compose)

    @After
    fun tearDown() = env.close()

    private fun string(id: Int) = env.context.getString(id)

    /** The icon buttons beside the user's name: the photo button first, then the settings button. */
    private fun nameButton(index: Int) = compose.onAllNodes(hasClickAction())[index]

    @Test
    fun profileFromHomeShowsUserAndSettingsSavesTheNameOnTheServer() {
        env.startSignedIn().use { scenario ->
            compose.onNodeWithContentDescription("Profile").performClick()
            env.waitForText("Demo User")
            nameButton(1).performClick()
            env.waitForText(string(R.string.profile_settings_header))
            // hasText matches the whole text by default, so this picks the first editable field
            // reading exactly "Demo" and replaces it.
            compose.onAllNodes(hasSetTextAction() and hasText("Demo")).onFirst().performTextReplacement("Dana")
            env.click(string(R.string.profile_settings_btn_save))
            // Saving is asynchronous, so the server is polled until first_name changes rather than
            // checked once.
            env.await { env.json("v1/auth/user").get("first_name").asString == "Dana" }
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            env.waitForText("Dana User")
        }
    }

    @Test
    fun logoutEndsTheSessionClearsTheStorageAndReturnsToSignIn() {
        env.openProfile().use {
            // Taken before logout so that the old token can be tried against the server
            // afterwards.
            val token = runBlocking { env.dataStore.getAccessToken() }
            assertEquals(1, env.users())
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).onLast().performClick()
            env.click(string(R.string.profile_logout_btn))
            env.waitForText(env.context.getString(com.jalnevia.mindpower.feature.auth.R.string.auth_title_1))
            assertNull(runBlocking { env.dataStore.getRefreshToken() })
            assertEquals(0, env.users())
            // The old token is passed explicitly; without it api would sign in again and get a
            // valid one.
            assertEquals(401, env.api("GET", "v1/auth/user", token).first)
        }
    }

    @Test
    fun deleteAccountRemovesTheUserOnTheServerAndLogsOut() {
        env.openProfile().use {
            nameButton(1).performClick()
            env.click(string(R.string.profile_settings_btn_delete))
            env.click(string(R.string.profile_settings_alert_btn_delete))
            env.waitForText(env.context.getString(com.jalnevia.mindpower.feature.auth.R.string.auth_title_1))
            // A null result shows the server refuses the demo credentials once the account is
            // deleted.
            assertNull(env.login())
        }
    }

    @Test
    fun photoFromTheCameraIsUploaded() {
        // The camera permission is granted before the profile opens.
        shadowOf(env.context).grantPermissions(Manifest.permission.CAMERA)
        env.openProfile().use { scenario ->
            nameButton(0).performClick()
            env.click(string(R.string.profile_camera))
            scenario.onActivity { activity ->
                val shadow = shadowOf(activity)
                // The camera request is started asynchronously, so the test waits until
                // Robolectric has recorded it.
                env.await { shadow.peekNextStartedActivityForResult() != null }
                val asked = shadow.nextStartedActivityForResult
                // The result is delivered for the same intent, with a 40x40 bitmap under the
                // "data" extra.
                shadow.receiveResult(asked.intent, Activity.RESULT_OK,
                    Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)))
            }
            env.click(string(R.string.profile_settings_btn_save))
            // The upload counts only once the server's photo field is no longer JSON null.
            env.await { !env.json("v1/profile").get("photo").isJsonNull }
            env.waitForText("Demo User")
        }
    }

    @Test
    fun languageSwitchSetsTheAppLocaleAndSyncsKeysAndRemindersAgain() {
        env.openProfile().use {
            env.click(string(R.string.profile_decor_language))
            env.click(string(R.string.language_ru))
            env.click(string(R.string.language_btn_save))
            // Saving sets the application locale at once, so this is checked before any work runs.
            assertEquals("ru", AppCompatDelegate.getApplicationLocales().toLanguageTags())
            val work = WorkManager.getInstance(env.context)
            val tags = listOf("com.jalnevia.mindpower.core.work.keys_work_tag_sync", "com.jalnevia.mindpower.core.work.reminders_work_tag_sync")
            // Both sync jobs must first be enqueued; releaseWork then runs them, and the next wait
            // expects every job under each tag to have SUCCEEDED.
            env.await { tags.all { work.getWorkInfosByTag(it).get().isNotEmpty() } }
            env.releaseWork()
            env.await { tags.all { t -> work.getWorkInfosByTag(t).get().all { it.state == WorkInfo.State.SUCCEEDED } } }

            // The app's own texts follow: Russian, then English again once it is chosen back.
            it.applyAppLocale()
            env.waitForText("Профиль")
            env.click(string(R.string.profile_decor_language))
            env.click(string(R.string.language_en))
            env.click(string(R.string.language_btn_save))
            it.applyAppLocale()
            env.waitForText("Profile")
            // Resets the application locales so that later tests do not start in the last chosen
            // language.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        }
    }

    /** What the system does with a new app locale (Robolectric's LocaleManager only keeps it): the configuration takes it, the activity is made anew. */
    private fun ActivityScenario<MainActivity>.applyAppLocale() {
        // The "+" prefix adds the locale qualifier to Robolectric's current ones, for example
        // "+ru" after choosing Russian.
        RuntimeEnvironment.setQualifiers("+" + AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // Recreating the activity makes it load its texts under the new qualifiers.
        recreate()
    }

    @Test
    fun themeAppliedIsSavedOnTheServerAndDownloaded() {
        env.openProfile().use {
            env.click(string(R.string.profile_decor_theme))
            env.waitForText("Ocean")
            env.click("Ocean")
            // The volume slider is found by its current value, 0.25 in 0..1, and set to 0.5.
            compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.25f, 0f..1f))).performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
            env.click(string(R.string.theme_btn_apply))
            // Work is released on every poll, because the theme's download is enqueued only after
            // apply, and the test waits for a file in files/themes named with the "audio-" prefix.
            env.await { env.releaseWork(); env.context.filesDir.resolve("themes").listFiles().orEmpty().any { it.name.startsWith("audio-") } }
            assertEquals(2, runBlocking { env.dataStore.getThemeId() })
            assertEquals(0.5f, runBlocking { env.dataStore.getThemeSoundVolume() })
            val profile = env.json("v1/profile")
            // The server must hold the same theme id and volume as the local store: 2 and 0.5.
            assertEquals(2 to 0.5f, profile.get("theme").asInt to profile.get("music_level").asFloat)
        }
    }

    @Test
    fun applyWithNoThemeChosenKeepsTheButtonEnabled() {
        env.openProfile().use {
            env.click(string(R.string.profile_decor_theme))
            env.waitForText("Ocean")
            compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0.25f, 0f..1f))).performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
            env.click(string(R.string.theme_btn_apply))
            // Clicking apply with only the volume changed must leave the apply button enabled.
            compose.onNode(hasText(string(R.string.theme_btn_apply)) and hasClickAction()).assertIsEnabled()
        }
    }

    @Test
    fun calibrationSavesTheChosenCategories() {
        env.openProfile().use {
            env.click(string(R.string.profile_about_recommended_for_you))
            env.waitForText(string(R.string.calibration_first_question))
            env.click("Sleep")
            env.click("Calm & Focus")
            env.click(string(R.string.calibration_btn_one))
            env.waitForText(string(R.string.calibration_second_question))
            env.click("Calm & Focus")
            env.click(string(R.string.calibration_btn_two))
            // Saving is asynchronous, so the server is polled until primary_categories is
            // non-empty.
            env.await { env.json("v1/profile").getAsJsonArray("primary_categories").size() > 0 }
            val profile = env.json("v1/profile")
            // With these assertions, "Sleep" is id 1 and "Calm & Focus" is id 2: the second answer
            // gives primary [2], and the first gives secondary [1, 2].
            assertEquals(listOf(2), profile.getAsJsonArray("primary_categories").map { it.asInt })
            assertEquals(listOf(1, 2), profile.getAsJsonArray("secondary_categories").map { it.asInt })
        }
    }

    @Test
    fun calibrationListsTheCategoriesInTheirOwnOrderAfterAnEarlierChoice() {
        // Before launch, an earlier choice of category 1 is stored on the server through a
        // separate sign-in and a throwaway in-memory database.
        runBlocking {
            val db = Room.inMemoryDatabaseBuilder(env.context, AppDatabase::class.java).build()
            signInDemoUser(env.context, env.dataStore, db, env.server.baseUrl).create(UserService::class.java)
                .updateCalibration(listOf(1), emptyList())
            db.close()
        }
        env.openProfile().use {
            // Waits until the app has synced the earlier choice, which shows as primary_priority
            // 10 for category 1 in its own database.
            env.await { env.appDb { it.rawQuery("SELECT primary_priority FROM category_table WHERE id = 1", null).use { c -> c.moveToFirst() && c.getInt(0) == 10 } } }
            env.click(string(R.string.profile_about_recommended_for_you))
            env.waitForText(string(R.string.calibration_first_question))
            // Equal lists after sorting mean the three names appear top to bottom in the given
            // order, regardless of the earlier choice.
            val tops = listOf("Sleep", "Calm & Focus", "Love & Relationships").map { compose.onAllNodesWithText(it).fetchSemanticsNodes().first().boundsInRoot.top }
            assertEquals(tops.sorted(), tops)
        }
    }

    @Test
    fun favouriteBookIsListedAmongTheFavourites() {
        // Marked as favourite on the server before launch, so the list must come from what the app
        // fetches.
        env.api("POST", "v2/content/books/1/favorite")
        env.openProfile().use {
            env.click(string(R.string.profile_favorite_book))
            env.waitForText(string(R.string.favorite_book_header))
            env.waitForText("The Calm Mind")
        }
    }

    @Test
    fun wheelOfLifeShowsTheUnderDevelopmentPage() {
        env.openProfile().use {
            env.click(string(R.string.profile_about_wheel_of_life))
            env.waitForText(env.context.getString(com.jalnevia.mindpower.core.ui.R.string.is_under_development))
        }
    }
}
