/*
 * Runs parts of the playback SDK against a per-test server whose base URL is published through the
 * mindpower.aegis.url system property. The property is set before each test and cleared after. The
 * first test drives SpecPreparer from OTP params, polling the main looper until a listener
 * callback fires or twenty seconds pass, and expects error code 1220. The second sends a key
 * request through LicenseManager to the server's licence path and expects
 * MediaDrmCallbackException. It then wraps that exception in an ExoPlaybackException and checks
 * DashPlayer.toPlayerError's mapping: 2005, "permission denied", over an HTTP 403.
 */
package com.ralronia.aegis.core.playback

import android.app.Application
import android.util.Base64
import android.view.SurfaceView
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.drm.MediaDrmCallbackException
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.ralronia.aegis.core.analytics.PlaybackSession
import com.ralronia.aegis.core.license.ErrorReporter
import com.ralronia.aegis.media.ErrorDescription
import com.ralronia.aegis.player.VdoInitParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubserver.StubServer

// The SDK's meta and licence hosts, pointed at the stand-in server by mindpower.aegis.url.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LicenceRefusalTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: StubServer
    private lateinit var aegis: String
    /**
     * Playback info is Base64-encoded JSON naming the video; NO_WRAP keeps it on a single line
     * without line breaks.
     */
    private val playbackInfo = Base64.encodeToString("{\"videoId\":\"lesson-201\"}".toByteArray(), Base64.NO_WRAP)
    private val params = VdoInitParams.createParamsWithOtp("5f2c0a9b7d3e4f61", playbackInfo)

    @Before
    fun startServer() {
        server = stubserver.start(0)
        // The trailing slash is kept because the licence URL below is formed by appending a path
        // to this base.
        aegis = "http://127.0.0.1:${server.port}/aegis/"
        // Set before any SDK object is built in a test, so they pick up the local host.
        System.setProperty("mindpower.aegis.url", aegis)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("mindpower.aegis.url")
    }

    @Test
    fun lessonMetaFromTheStandInEndsInTheSdkError() {
        var error: ErrorDescription? = null
        var ready: PlayerApi.PlaybackRequest? = null
        val preparer = SpecPreparer(context, params, null, ErrorReporter.getInstance(context),
            object : SpecPreparer.SpecListener {
                override fun onSpecReady(owner: Any, request: PlayerApi.PlaybackRequest, type: StreamType, session: PlaybackSession?) {
                    ready = request
                }

                override fun onSpecError(owner: Any, description: ErrorDescription) {
                    error = description
                }
            })
        preparer.start(context, Any())
        val until = System.currentTimeMillis() + 20_000
        // Stops at whichever of error or ready is set first, or at the deadline; ready is never
        // asserted on.
        while (error == null && ready == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // Released before the assertion, so it is released even when the assertion throws.
        preparer.release()
        // The meta came (a failed fetch is 512x); this host has no Widevine, so DASH with a licence URL is refused.
        assertEquals(1220, error?.errorCode)
    }

    @Test
    fun refusedLicenceIsTheSdkPermissionError() {
        val url = aegis + "license/api/v1/license/wv"
        val licence = LicenseManager(context, false, true, params, null, url,
            HttpMediaDrmCallback(url, true, DefaultHttpDataSource.Factory()), null)
        try {
            // executeKeyRequest posts to the licence URL, and the server's refusal surfaces here
            // as MediaDrmCallbackException.
            licence.executeKeyRequest(C.WIDEVINE_UUID, ExoMediaDrm.KeyRequest(byteArrayOf(8, 1, 18, 0), url))
            // Reaching fail means no exception was thrown, so a licence was granted.
            fail("the licence server granted a licence")
        } catch (refused: MediaDrmCallbackException) {
            // Wrapped as ExoPlayer reports a DRM session failure, with
            // ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED on both the session and the playback
            // exception.
            val playback = ExoPlaybackException.createForSource(
                DrmSession.DrmSessionException(refused, PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED),
                PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED)
            // The player is built only for its error mapping and is disposed before any assertion.
            val player = DashPlayer(context, SurfaceView(context), null)
            val info = player.toPlayerError(playback)
            player.dispose()
            assertEquals(2005, info.code)
            assertEquals("permission denied", info.message)
            // The cause is cast to LicenseRequestException, so any other cause type fails with
            // ClassCastException.
            assertTrue((refused.cause as LicenseManager.LicenseRequestException).httpStatus == 403)
        }
    }
}
