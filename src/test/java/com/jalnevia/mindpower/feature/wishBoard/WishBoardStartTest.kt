/*
 * Walks the wish board from the app's start and checks each step in three places. These are the
 * server's wishes, fetched with a client built like the app's; the app's Room database, opened a
 * second time by appDb; and the activity's started intents. The main test runs in order: a wish
 * for the Love sphere with five picked photos, their upload, the collage, sharing it, a repeated
 * collage request that must leave the stored collage unchanged, and finally deletion. Work is
 * released inside each poll, so uploads and collage drawing make progress while a wait loops.
 */
package com.jalnevia.mindpower.feature.wishBoard

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkManager
import com.jalnevia.mindpower.AppTestEnv
import com.jalnevia.mindpower.MainActivity
import com.jalnevia.mindpower.core.database.AppDatabase
import com.jalnevia.mindpower.core.network.di.NetworkModule
import com.jalnevia.mindpower.core.work.WorkHelper
import com.jalnevia.mindpower.feature.wishBoard.navigation.WishBoardDestination
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

// The wish board from the app's start (W1, W2): the Book tab's wish-board entry, onboarding, sphere selection, a wish
// with photos picked for its sphere (uploaded by the worker), the board's collage drawn once by WishCollageWorker and
// shared, then the wish deleted from its detail.
@RunWith(AndroidJUnit4::class)
class WishBoardStartTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val env = AppTestEnv(compose)

    @After
    fun tearDown() = env.close()

    private fun text(id: Int) = env.context.getString(id)

    /**
     * All Tab-role nodes, picked by position in each test.
     */
    private fun tabs() = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))

    /** A picked photo: a small JPEG file. */
    private fun photo(name: String, color: Int): Uri {
        // Written to the cache directory as name.jpg. A file URI is what the picker result hands
        // back.
        val file = File(env.context.cacheDir, "$name.jpg")
        // 40×30 pixels filled with one colour, so each photo differs from the others.
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    /**
     * The server's wish whose id equals the given sphere number, or null when there is none.
     */
    private fun serverWish(sphere: Int) = runBlocking {
        val client = NetworkModule.provideOkHttpClient(env.dataStore, env.server.baseUrl, env.context)
        NetworkModule.provideWishBoardService(NetworkModule.provideRetrofit(client, env.server.baseUrl))
            .getWishes().body()!!.results.orEmpty().firstOrNull { it.id == sphere }
    }

    /**
     * Opens a separate Room instance on the app's database file for one read, and closes it even
     * when the read throws.
     */
    private fun <T> appDb(read: suspend (AppDatabase) -> T): T {
        val db = Room.databaseBuilder(env.context, AppDatabase::class.java, "mindPowerDatabase").build()
        return try { runBlocking { read(db) } } finally { db.close() }
    }

    @Test
    fun wishWithPhotosFromTheBookTabIsUploadedAndDrawnIntoTheCollageOnce() {
        env.startSignedIn().use { scenario ->
            tabs()[4].performClick()
            compose.waitForIdle()
            // The gear animation's click areas, in order: activity, wish, book, test, wish board.
            compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Role))[4]
                .performClick()
            // Onboarding: next, then the Love sphere, then next again.
            env.waitForText(text(R.string.wish_board_btn_next))
            compose.onNodeWithText(text(R.string.wish_board_btn_next)).performClick()
            env.waitForText(text(R.string.sphere_title))
            compose.onNodeWithText(text(R.string.bagua_sector_love)).performClick()
            compose.onNodeWithText(text(R.string.wish_board_btn_next)).performClick()

            env.waitForText(text(R.string.wish_board_add_images))
            compose.onNode(hasSetTextAction()).performTextInput("Meet my love")
            // The add-images button is the Button-role node that has the add-images text as a
            // sibling.
            compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnySibling(hasText(text(R.string.wish_board_add_images)))).performClick()
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val picker = shadowOf(activity).nextStartedActivityForResult
                val picked = Intent().apply {
                    // Five photos for one sphere: the collage draws the first four of them.
                    clipData = ClipData.newRawUri("", photo("p0", Color.RED))
                    listOf(Color.BLUE, Color.GREEN, Color.YELLOW, Color.CYAN).forEachIndexed { i, color ->
                        clipData!!.addItem(ClipData.Item(photo("p${i + 1}", color)))
                    }
                }
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked)
            }
            compose.waitForIdle()
            compose.onNodeWithText(text(R.string.wish_board_btn_ready)).performClick()
            env.waitForText(text(R.string.wish_board_title))
            val sphere = 2 // Love
            // Polls until the server's wish holds all five images.
            env.waitFor("the wish with its photos on the server") {
                env.releaseWork()
                serverWish(sphere)?.images?.size == 5
            }
            assertEquals("Meet my love", serverWish(sphere)!!.name)
            val serverIds = serverWish(sphere)!!.images!!.map { it.id }.toSet()
            // Room's images for this sphere must carry exactly the server's ids.
            assertEquals(serverIds, appDb { it.wishBoardDao().getImageFromWish(sphere).orEmpty().map { i -> i.serverId }.toSet() })

            // The collage tab: the worker draws the board's photos into one image, stored with their ids.
            tabs()[2].performClick()
            env.waitFor("a collage of the photos") {
                env.releaseWork()
                // A non-empty control string marks a drawn collage.
                appDb { it.wishBoardDao().getLastCollage() }?.controlString?.length?.let { it > 0 } == true
            }
            val collage = appDb { it.wishBoardDao().getLastCollage() }!!
            // Every server image id must appear, as text, in the collage's control string.
            assertEquals(serverIds, serverIds.filter { collage.controlString.contains(it.toString()) }.toSet())
            // The collage image is a non-empty file at the stored URI's path.
            assertTrue(File(Uri.parse(collage.uri).path!!).length() > 0)

            // Shared through the FileProvider: the top bar's share button on the collage tab.
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[0].performClick()
            scenario.onActivity { activity ->
                val chooser = shadowOf(activity).nextStartedActivity
                val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                val shared = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
                // The stream URI's scheme and authority show that the file is shared through the
                // FileProvider.
                assertEquals("content://com.example.mindpower.provider", "${shared.scheme}://${shared.authority}")
            }

            // Asked again with the same photos, the worker keeps the stored collage.
            WorkHelper(env.context).createCollage()
            env.releaseWork()
            // Waits until every work tagged collage has finished, whatever its outcome.
            env.waitFor("the collage work done") {
                WorkManager.getInstance(env.context).getWorkInfosByTag("collage").get().all { it.state.isFinished }
            }
            // The row read earlier must equal the latest one, so no new collage was stored.
            assertEquals(collage, appDb { it.wishBoardDao().getLastCollage() })

            // The wish's detail, from the board's list: its menu deletes it after the dialog's confirmation.
            tabs()[0].performClick()
            compose.onNodeWithText("Meet my love").performSemanticsAction(SemanticsActions.OnClick)
            env.waitForText(text(R.string.wish_board_my_images))
            // The top bar: back, read, menu.
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))[2].performClick()
            compose.onNodeWithText(text(R.string.wish_board_delete_share)).performSemanticsAction(SemanticsActions.OnClick)
            env.waitForText(text(R.string.wb_dialog_title_delete_wish))
            // The delete text can match more than one node; the last match is the dialog's button.
            compose.onAllNodesWithText(text(R.string.wb_dialog_btn_delete)).onLast().performClick()
            // Waits for the server to drop the Love wish, then for Room to drop its images.
            env.waitFor("the wish deleted on the server") { serverWish(sphere) == null }
            env.waitFor("its photos gone from Room") { appDb { it.wishBoardDao().getImageFromWish(sphere).orEmpty() }.isEmpty() }
        }
    }

    // A board without photos still gets its (empty) collage drawn, so the collage tab shows it instead of loading for ever.
    @Test
    fun boardWithoutPhotosShowsAnEmptyCollage() {
        env.signIn()
        // Opens the wish board directly through the nav extra, with no wishes added.
        env.launch(Intent(env.context, MainActivity::class.java).putExtra("nav", WishBoardDestination.wishBoard)).use {
            env.waitForText(text(R.string.wish_board_title))
            tabs()[2].performClick()
            env.waitFor("the collage of the empty board") {
                env.releaseWork()
                // The collage row exists with an empty control string, since there are no photo
                // ids to list.
                appDb { it.wishBoardDao().getLastCollage() }?.controlString == ""
            }
            env.waitFor("the collage shown") {
                // A node with collection info shows that the collage view is displayed.
                compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.CollectionInfo)).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
