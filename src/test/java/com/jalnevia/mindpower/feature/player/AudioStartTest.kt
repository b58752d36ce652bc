/*
 * Drives one meditation audio end to end through the app's UI under Robolectric and checks each
 * step against MediaServiceConnection's state, the server's progress and the compose tree.
 * Robolectric carries no calls between media controllers and a session, so bridgeSession reaches
 * into the service, its session and its notification manager by reflection and links them with
 * dynamic proxies. It must run once the connection reports connected, and before any screen sends
 * a transport command. Every transport call a controller makes is recorded in transportCalls, so a
 * seek can be checked by its argument. waitFor polls while the main looper moves on, and on
 * timeout reports the playback state and the screen.
 */
package com.jalnevia.mindpower.feature.player

import android.content.ComponentName
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.jalnevia.mindpower.AppTestEnv
import com.jalnevia.mindpower.core.media.MediaServiceConnection
import com.jalnevia.mindpower.core.media.core.MediaService
import com.jalnevia.mindpower.core.network.di.NetworkModule
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Audio from the app's start (C5): Meditations tab -> a meditation -> an audio opens the player, which plays it through
// MediaService (state, title); its completion reaches the server as a meditation; seek, pause and repeat from the
// player screen; back on the detail the mini player bar shows it.
@RunWith(AndroidJUnit4::class)
class AudioStartTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Shares the compose rule with the test environment, which tearDown closes after each test.
     */
    private val env = AppTestEnv(compose)
    /**
     * The MediaService that bridgeSession wires up, taken from env.media once for each test
     * instance.
     */
    private val service = env.media.get()

    @After
    fun tearDown() = env.close()

    /**
     * A getter, so MediaServiceConnection.getInstance is called again on each use, with the
     * context and MediaService's component name.
     */
    private val connection
        get() = MediaServiceConnection.getInstance(env.context, ComponentName(env.context, MediaService::class.java))

    /**
     * Reads a field by name, looking in the owner's class first and then in each superclass,
     * because compat and framework fields can be declared on a parent class. The first class that
     * declares the name wins, and firstNotNullOf throws NoSuchElementException when none does.
     * Access is forced before the read.
     */
    private fun field(owner: Any, name: String): Any? =
        generateSequence<Class<*>>(owner.javaClass) { it.superclass }.firstNotNullOf { c ->
            c.declaredFields.firstOrNull { it.name == name }
        }.apply { isAccessible = true }.get(owner)

    /**
     * Writes a field declared on exactly the given type, which reaches a framework class's field
     * even when the object's runtime class differs from it. It throws NoSuchFieldException when
     * that type does not declare the name.
     */
    private fun setField(owner: Any, type: Class<*>, name: String, value: Any) =
        type.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)

    /** The first field of [owner] holding an instance of [type]. */
    private fun <T> fieldOfType(owner: Any, type: Class<T>): T = type.cast(
        owner.javaClass.declaredFields.first { type.isAssignableFrom(it.type) }.apply { isAccessible = true }.get(owner)
    )

    /** The transport calls the controllers made, with their first argument after the caller's package. */
    private val transportCalls = mutableListOf<Pair<String, Any?>>()

    /**
     * Builds a dynamic proxy for an interface loaded by name at run time. Every call is handed to
     * handle with its method name and its arguments, and a null argument array becomes an empty
     * one.
     */
    private fun proxy(iface: String, handle: (String, Array<Any?>) -> Unit): Any {
        val type = Class.forName(iface)
        return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, a ->
            handle(m.name, a ?: emptyArray())
            // Methods that return a primitive boolean answer false, and all others answer null.
            // That suits the void session and transport calls that the bridge relies on.
            if (m.returnType == java.lang.Boolean.TYPE) false else null
        }
    }

    /**
     * Robolectric has no media session service to carry calls between controllers and a session: this stands in for
     * it. The controllers' transport calls reach the service session's callback; the session's metadata and playback
     * state reach the controllers (the connection's and the media notification's).
     */
    private fun bridgeSession() {
        // The service's MediaSessionCompat. Its impl holds both the framework session and the
        // callback the service registered, which the next two lines pull out.
        val session = field(service, "mediaSession") as MediaSessionCompat
        val fwkSession = field(field(session, "mImpl")!!, "mSessionFwk") as MediaSession
        val callback = field(field(session, "mImpl")!!, "mCallback") as MediaSessionCompat.Callback
        // The notification's PlayerNotificationManager and its description adapter hold a
        // controller of their own, so the notification must be fed the same state as the
        // connection.
        val notification = fieldOfType(field(service, "notificationManager")!!, PlayerNotificationManager::class.java)
        val adapter = fieldOfType(notification, PlayerNotificationManager.MediaDescriptionAdapter::class.java)
        // Both controllers, unwrapped to framework MediaControllers. These are the objects whose
        // shadows receive state and whose session binder gets replaced.
        val controllers = listOf(field(connection, "mediaController"), fieldOfType(adapter, MediaControllerCompat::class.java))
            .map { (it as MediaControllerCompat).mediaController as MediaController }
        // Replaces the framework session's binder. When the compat session publishes metadata or
        // playback state, each controller's shadow first stores the value and then fires its
        // change callback, so listeners read the new value.
        setField(fwkSession, MediaSession::class.java, "mBinder", proxy("android.media.session.ISession") { name, a ->
            controllers.forEach { c ->
                when (name) {
                    "setMetadata" -> shadowOf(c).run { setMetadata(a[0] as MediaMetadata?); executeOnMetadataChanged(a[0] as MediaMetadata?) }
                    "setPlaybackState" -> shadowOf(c).run { setPlaybackState(a[0] as PlaybackState?); executeOnPlaybackStateChanged(a[0] as PlaybackState?) }
                }
            }
        })
        // The controllers' side of the bridge. Each call records its second argument and is then
        // dispatched to the session callback. seekTo carries a Long position in milliseconds.
        // Methods not listed are recorded but have no effect.
        val transport = proxy("android.media.session.ISessionController") { name, a ->
            if (a.size > 1) transportCalls += name to a[1]
            when (name) {
                "play" -> callback.onPlay()
                "pause" -> callback.onPause()
                "stop" -> callback.onStop()
                "seekTo" -> callback.onSeekTo(a[1] as Long)
                "setPlaybackSpeed" -> callback.onSetPlaybackSpeed(a[1] as Float)
                "playFromMediaId" -> callback.onPlayFromMediaId(a[1] as String, a[2] as Bundle?)
                "sendCustomAction" -> callback.onCustomAction(a[1] as String, a[2] as Bundle?)
            }
        }
        // Installed last, once the session side and the callback are wired, so the first command
        // from either controller already reaches the service.
        controllers.forEach { setField(it, MediaController::class.java, "mSessionBinder", transport) }
    }

    /**
     * Reads the user's progress straight from the server, using a client built from the same data
     * store and base URL as the app's. It throws a NullPointerException when the reply has no
     * body.
     */
    private fun progress() = runBlocking {
        val client = NetworkModule.provideOkHttpClient(env.dataStore, env.server.baseUrl, env.context)
        NetworkModule.provideUserService(NetworkModule.provideRetrofit(client, env.server.baseUrl)).fetchUserProgress().body()!!
    }

    /**
     * Polls for up to 30 s. A timeout, or any throwable from done, is rethrown as an
     * AssertionError that names what was awaited.
     */
    private fun waitFor(what: String, done: () -> Boolean) = try {
        // The main looper runs (and its clock moves on) between checks: the service's work and ticks are posted there.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }
    } catch (e: Throwable) {
        // The message adds the connection's playback state, the now-playing description and the
        // whole unmerged semantics tree, and keeps the original failure as its cause.
        throw AssertionError("$what (${connection.playbackState.value}, ${connection.nowPlaying.value.description}); the screen:\n" + compose.onRoot(useUnmergedTree = true).printToString(), e)
    }

    @Test
    fun audioFromAMeditationPlaysPausesAndSeeks() {
        env.startSignedIn().use {
            // bridgeSession reads the connection's controller, so the test waits for the
            // connection first.
            compose.waitUntil(30_000) { connection.isConnected.value }
            bridgeSession()
            // Tabs are found by their Tab role and picked by position. Index 2, the third tab, is
            // Meditations.
            compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[2].performClick()
            env.waitForText("Inner Strength")
            // The categories' list: Sleep lies below the first one on the small test screen.
            compose.onNode(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
                .performScrollToNode(hasText("Deep Sleep"))
            // The click is sent as the node's OnClick semantics action, with no touch gesture
            // injected.
            compose.onNodeWithText("Deep Sleep").performSemanticsAction(SemanticsActions.OnClick)
            env.waitForText("Settling in")
            compose.onNodeWithText("Settling in").performSemanticsAction(SemanticsActions.OnClick)

            // The playing state and the title must hold together. The title Part 1 arrives through
            // the bridged metadata.
            waitFor("the audio playing") {
                connection.playbackState.value.state == PlaybackStateCompat.STATE_PLAYING &&
                    connection.nowPlaying.value.getString(MediaMetadataCompat.METADATA_KEY_TITLE) == "Part 1"
            }
            // The player screen then shows the same title.
            env.waitForText("Part 1")
            // Robolectric's audio output takes the whole file at once: the meditation completes and the server counts it.
            waitFor("the completion on the server") { env.releaseWork(); progress().meditationsCounter == 1 }

            // The position slider: half of the 8 s file.
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
                .performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
            // 0.5 of the 8000 ms file gives seekTo(4000). Because the check reads transportCalls,
            // it proves only that a controller sent the seek.
            assertTrue("seekTo" to 4000L in transportCalls)
            // The player's controls, in order: favourite, settings, play/pause, repeat, back, saved.
            val buttons = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
            // Index 2 is play/pause, in the order listed above.
            buttons[2].performClick()
            // The pause goes through the bridge, so the state turns paused only once the service
            // publishes it. That is why the test waits here.
            waitFor("paused") { connection.playbackState.value.state == PlaybackStateCompat.STATE_PAUSED }
            buttons[3].performClick()
            assertTrue(connection.isRepeatModeOn.value)

            // Back on the detail, the mini player bar shows what plays.
            buttons[4].performClick()
            // buttons[4], back, returns to the meditation's detail, which is titled Deep Sleep.
            env.waitForText("Deep Sleep")
            // 0:08 is the 8 s file's length, shown in the mini player bar.
            env.waitForText("0:08")
            compose.onNodeWithText("Part 1").assertExists()
        }
    }
}
