/*
 * Downloads and inspects offline Widevine licenses through media3's OfflineLicenseHelper. The
 * constructor chooses the license URL and request parameters and picks a hardware or forced
 * software DRM provider. It wraps the HTTP callback in LicenseManager, whose response handler
 * records the annotation code, a security-level value derived from metaData, and any re-verify
 * string. Those fields are set only after a license response has been handled, so their getters
 * return null before downloadLicense succeeds.
 */
package com.ralronia.aegis.core.license;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DummyExoMediaDrm;
import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import com.ralronia.aegis.core.integrity.IntegrityToken;
import com.ralronia.aegis.core.integrity.RequestKeyStore;
import com.ralronia.aegis.core.playback.LicenseManager;
import com.ralronia.aegis.core.util.VdoUtils;
import com.ralronia.aegis.player.VdoInitParams;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineLicenseManager {

    private String annotationCode;
    private String metaData;
    private final Context context;

    private final OfflineLicenseHelper offlineLicenseHelper;

    public OfflineLicenseManager(@NonNull Context context, @NonNull HttpDataSource.Factory dataSourceFactory,
                                 @Nullable String licenseUrl, @Nullable String licenseRequestHeaders,
                                 @Nullable IntegrityToken integrityToken, boolean useSoftwareDrm) throws JSONException {
        // Non-null request headers select the newer flow: the URL is cut at "/wv", and the headers
        // are parsed as JSON holding a token plus either videoId or playbackInfo. Otherwise the
        // URL is used as given and initParams stays null.
        boolean useNewPlay = licenseRequestHeaders != null;

        VdoInitParams initParams = null;
        String url = licenseUrl;
        if (useNewPlay) {
            url = baseUrl(licenseUrl);
            JSONObject otpObj = new JSONObject(licenseRequestHeaders);
            // A token that VdoUtils.isTwoPartVersion accepts is paired with videoId; any other
            // token is treated as an OTP and paired with playbackInfo. A missing key makes
            // getString throw JSONException out of the constructor.
            if (VdoUtils.isTwoPartVersion(otpObj.getString("token"))) {
                initParams = VdoInitParams.createParamsWithToken
                        (otpObj.getString("token"), otpObj.getString("videoId"));
            } else {
                initParams = VdoInitParams.createParamsWithOtp
                        (otpObj.getString("token"), otpObj.getString("playbackInfo"));
            }

        }

        this.context = context;

        HttpMediaDrmCallback httpMediaDrmCallback =
                new HttpMediaDrmCallback(url, false, dataSourceFactory);
        ExoMediaDrm.Provider drmProvider;
        if (useSoftwareDrm) {
            // Forces Widevine security level L3 on a new framework instance. If the device has no
            // Widevine support, a DummyExoMediaDrm is returned instead.
            drmProvider = uuid -> {
                try {
                    FrameworkMediaDrm frameworkMediaDrm = FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID);
                    frameworkMediaDrm.setPropertyString("securityLevel", "L3");
                    return frameworkMediaDrm;
                } catch (UnsupportedDrmException e) {
                    return new DummyExoMediaDrm();
                }
            };
        } else {
            drmProvider = FrameworkMediaDrm.DEFAULT_PROVIDER;
        }
        LoadErrorHandlingPolicy loadErrorPolicy = new LicenseManager.LoadErrorPolicy();
        LicenseManager licenseMediaDrmCallback = new LicenseManager(context, false, useNewPlay, initParams, integrityToken, url, httpMediaDrmCallback, (licenses, error) -> {
            try {
                // Runs on each license response; a body that is not a JSON object is logged and
                // rethrown as IllegalArgumentException.
                JSONObject licenseObj = new JSONObject(licenses);
                if (licenseObj.has("annotationCode")) {
                    annotationCode = licenseObj.getString("annotationCode");
                }

                if (licenseObj.has("metaData")) {
                    metaData = VdoUtils.securityLevelFromData(licenseObj.getString("metaData"));
                }

                if(licenseObj.has("reVerifyString")) {
                    String reVerifyBody = licenseObj.getString("reVerifyString");
                    reportReVerify(reVerifyBody);
                }

            } catch (JSONException e) {
                VdoUtils.logWarning("OfflineLicenseDownloader", Log.getStackTraceString(e));
                throw new IllegalArgumentException(e);
            }
        });
        offlineLicenseHelper = new OfflineLicenseHelper(new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, drmProvider)
                .setLoadErrorHandlingPolicy(loadErrorPolicy)
                .setKeyRequestParameters(null).build(licenseMediaDrmCallback),
                new DrmSessionEventListener.EventDispatcher());
    }

    @Nullable
    public String getMetaData() {
        return metaData;
    }

    public void release() {
        offlineLicenseHelper.release();
    }

    private static String baseUrl(String licenseServerUrl) {
        final String PREFIX = "/wv";
        // Keeps everything before the first "/wv", so "abc/wv/def" gives "abc". A URL without
        // "/wv" throws IllegalArgumentException and aborts construction.
        int wvUrlLocation = licenseServerUrl.indexOf(PREFIX);
        if (wvUrlLocation >= 0) {
            return licenseServerUrl.substring(0, wvUrlLocation);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public byte[] downloadLicense(Format format) throws DrmSession.DrmSessionException {
        // Blocks while the license is fetched and returns the offline key set id, which is what
        // getLicenseDuration later takes.
        return offlineLicenseHelper.downloadLicense(format);
    }

    @Nullable
    public String getAnnotationCode() {
        return annotationCode;
    }

    public Pair<Long, Long> getLicenseDuration(byte[] licenseBytes) throws DrmSession.DrmSessionException {
        // The pair holds the remaining license duration, then the remaining playback duration,
        // both in seconds.
        return offlineLicenseHelper.getLicenseDurationRemainingSec(licenseBytes);
    }

    private void reportReVerify(String verifyBody) {
        // Hands the string to the process-wide RequestKeyStore instance instead of keeping it in
        // this manager.
        RequestKeyStore.getInstance().setRequestKey(verifyBody);
    }
}
