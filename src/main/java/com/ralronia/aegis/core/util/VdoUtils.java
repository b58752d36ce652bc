/*
 * Static helpers for the player. They build the Base64 license request body and the user agent,
 * probe Widevine, and parse watermark caption JSON. They also pack renderer/group/track indices
 * into one int, pick captions and track labels, and check the Media3 version at runtime. Several
 * helpers feed each other: createTrack uses packTrackIndex2 and normalizeLevel,
 * buildLicenseRequest uses isTwoPartVersion and decodeVideoId, and checkMedia3Version uses
 * isSameMajorMinor. There is no shared mutable state; HEX_DIGITS is a read-only lookup table for
 * toHex.
 */
package com.ralronia.aegis.core.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.accessibility.CaptioningManager;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.NetworkTypeObserver;

import com.ralronia.aegis.core.integrity.IntegrityToken;
import com.ralronia.aegis.core.watermark.RichTextCaption;
import com.ralronia.aegis.media.Caption;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.player.VdoInitParams;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VdoUtils {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Stored through PreferenceStore under the "cronetSupport" key. getCronetSupport reads the
     * same key and defaults to false when it was never set.
     */
    public static void setCronetSupport(Context context, boolean cronetSupport) {
        PreferenceStore.getInstance(context).putBoolean("cronetSupport", cronetSupport);
    }

    public static boolean isDebugBuild(Context context) {
        if (context == null) {
            return false;
        }

        try {
            // Reads the app's generated BuildConfig.DEBUG by reflection. A missing class, a
            // missing field or any other failure yields false.
            return Class.forName(context.getPackageName() + ".BuildConfig").getField("DEBUG").getBoolean(null);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean getCronetSupport(Context context) {
        return PreferenceStore.getInstance(context).getBoolean("cronetSupport", false);
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    // compares only the major and minor parts of two versions
    private static boolean isSameMajorMinor(String v1, String v2) {
        if (v1 == null) { return false; }
        if (v2 == null) { return false; }

        // Each version needs at least two dots. For example, "1.1.0" against "1.1.4" matches
        // because 1 == 1 and 1 == 1, while "1.2.0" does not.
        int dotIndex = v2.indexOf(".");
        int major2 = Integer.parseInt(v2.substring(0, dotIndex));
        int minor2 = Integer.parseInt(v2.substring(dotIndex + 1, v2.indexOf(".", dotIndex + 1)));

        dotIndex = v1.indexOf(".");
        int major1 = Integer.parseInt(v1.substring(0, dotIndex));

        return minor2 == Integer.parseInt(v1.substring(dotIndex + 1, v1.indexOf(".", dotIndex + 1))) && major2 == major1;
    }

    public static boolean isTwoPartVersion(String version) {
        if (version == null) {
            return false;
        }

        // "a.b" splits into 2 parts and returns true. "a.b.c" gives 3 parts and "abc" gives 1, so
        // both return false. buildLicenseRequest uses this to tell a JWT-style token from an OTP.
        String[] versionParts = version.split("\\.");

        return versionParts.length == 2;
    }

    public static RichTextCaption[] parseRichTextCaptions(String response) throws JSONException {
        // A malformed top-level array throws JSONException to the caller. A bad element is only
        // logged and skipped by the inner catch.
        JSONArray watermarkDataArray = new JSONArray(response);
        List<RichTextCaption> richTextCaptionList = new ArrayList<>();
        for (int i = 0; i < watermarkDataArray.length(); i++) {
            try {
                JSONObject wmJson = watermarkDataArray.getJSONObject(i);
                String type = wmJson.getString("type");
                // Entries whose type is not "rtext" are ignored silently.
                if (type.equals("rtext")) {
                    // parse text watermark data
                    String text = wmJson.getString("text");
                    String color = wmJson.has("color") ? wmJson.getString("color") : "#FFFFFF";
                    // Accepts "0x"-prefixed colors: "0xFF0000" becomes "#FF0000" before
                    // Color.parseColor. An unparsable color falls back to white.
                    color = color.replace("0x", "#");
                    int c;
                    try {
                        c = Color.parseColor(color);
                    } catch (IllegalArgumentException e) {
                        logWarning("VdoUtils", Log.getStackTraceString(e));
                        c = Color.WHITE;
                    }
                    // Defaults for missing keys: alpha 1.0, size 0, interval 20000, skip 0, and
                    // empty x/y strings.
                    double alpha = wmJson.has("alpha") ? wmJson.getDouble("alpha") : 1.0;
                    int size = wmJson.has("size") ? wmJson.getInt("size") : 0;
                    int interval = wmJson.has("interval") ? wmJson.getInt("interval") : 20000;
                    int skip = wmJson.has("skip") ? wmJson.getInt("skip") : 0;
                    String x = wmJson.has("x") ? wmJson.getString("x") : "";
                    String y = wmJson.has("y") ? wmJson.getString("y") : "";
                    logDebug("VdoUtils", String.format(Locale.US, "wm: %s, %d, %f, %d, %d, %d", text, c, alpha, size, interval, skip));
                    richTextCaptionList.add(new RichTextCaption(text, c, alpha, size, interval, skip, x, y));
                }
            } catch (JSONException e) {
                logWarning("VdoUtils", Log.getStackTraceString(e));
            }
        }

        RichTextCaption[] richTextCaptions;
        // The result is an empty array, never null, when no rtext entry parsed.
        if (richTextCaptionList.size() > 0) {
            richTextCaptions = richTextCaptionList.toArray(new RichTextCaption[0]);
        } else {
            richTextCaptions = new RichTextCaption[]{};
        }

        return richTextCaptions;
    }

    public static String replaceAuthToken(String url, String authToken) throws IllegalArgumentException {
        // The URL must end with the ":authToken" placeholder. String.replace then substitutes
        // every occurrence, so "v/:authToken" with "abc" gives "v/abc".
        if (url == null || authToken == null || !url.endsWith(":authToken")) {
            throw new IllegalArgumentException();
        }

        return url.replace(":authToken", authToken);
    }

    public static String securityLevelFromData(String securityLevelData) {
        // Flag 2 is Base64.NO_WRAP. The decoded bytes become hex and then an int, so bytes {0x00,
        // 0xC3} give "00c3", which is 195, or binary "11000011". The result is L3 only when that
        // binary string is exactly 8 digits, meaning the value is 128–255, and ends in "11". 0xC3
        // gives L3, while 0x03 ("11", length 2) gives L1.
        byte[] hex1 = Base64.decode(securityLevelData.getBytes(), 2);
        String hex2 = toHex(hex1);
        String bin = Integer.toBinaryString(Integer.parseInt(hex2, 16));
        boolean l3 = bin.length() == 8 && bin.substring(6).equals("11");

        return l3 ? "L3" : "L1";
    }

    public static byte[] md5(byte[] buffer) throws NoSuchAlgorithmException {
        MessageDigest msgDigest = MessageDigest.getInstance("MD5");
        msgDigest.update(buffer);

        // Returns the 16-byte MD5 digest. DrmProperties hex-encodes it with toHex.
        return msgDigest.digest();
    }

    public static String getBitrateLabel(boolean isAbr, Set<Integer> bitrateSet, Format format) {
        String ret = "";

        if (isAbr) return "Auto";
        if (format == null) return ret;
        int bit = format.bitrate;

        // A set with one bitrate is labelled "Auto". Otherwise the label comes from the position:
        // in {500, 1000, 2000}, 500 is "Lowest", 2000 is "Highest" and 1000 is "Middle". A bitrate
        // not in the set also falls through to "Middle".
        if (bitrateSet.size() == 1) {
            ret = "Auto";
        } else if (Collections.min(bitrateSet) == bit) {
            ret = "Lowest";
        } else if (Collections.max(bitrateSet) == bit) {
            ret = "Highest";
        } else {
            ret = "Middle";
        }

        return ret;
    }

    public static int packTrackIndex2(int rendererIndex, int groupIndex, int trackIndex) throws IllegalArgumentException {
        // Only the upper bounds are checked: renderer fits 3 bits, group 8 bits and track 5 bits.
        // For example, (2, 3, 4) packs to 2<<13 | 3<<5 | 4 = 16384 + 96 + 4 = 16484.
        if (rendererIndex > 7 || groupIndex > 255 || trackIndex > 31) {
            throw new IllegalArgumentException("indices too large: [" + rendererIndex + ", " + groupIndex + ", " + trackIndex + "]");
        }

        return (rendererIndex << 13) | (groupIndex << 5) | trackIndex;
    }

    public static String encodeVideoId(String videoId) throws UnsupportedEncodingException, JSONException {
        if (videoId == null || videoId.isEmpty()) {
            throw new IllegalArgumentException();
        }

        JSONObject videoIdJson = new JSONObject();
        videoIdJson.put("videoId", videoId);
        // The ID is wrapped as {"videoId": id} before Base64 encoding. decodeVideoId reverses this
        // and reads the same key.
        byte[] videoIdBytes = videoIdJson.toString().getBytes();
        byte[] encodedVideoId = Base64.encode(videoIdBytes, Base64.DEFAULT);

        return new String(encodedVideoId, "UTF-8");
    }

    public static boolean isAl3Enforced(String mLicenseInfoResponse) {
        boolean enforceAl3 = false;

        try {
            // Any parse failure, or a missing "dash" object or "enforceAL3" boolean, leaves the
            // result false.
            JSONObject mLicenseInfoJson = new JSONObject(mLicenseInfoResponse);
            JSONObject drmInfo = mLicenseInfoJson.getJSONObject("dash");
            enforceAl3 = drmInfo.getBoolean("enforceAL3");
        } catch (JSONException e) {
            // already false
        }

        return enforceAl3;
    }

    public static JSONObject getDrmProperties() throws UnsupportedSchemeException {
        return DrmProperties.collectProperties();
    }

    public static boolean isWidevineSupported() {
        try {
            // Any exception, including UnsupportedSchemeException from the constructor, yields
            // false. The MediaDrm is released in finally on both the true and false paths.
            MediaDrm mediaDrm = new MediaDrm(C.WIDEVINE_UUID);

            try {
                String securityLevel = DrmProperties.getSecurityLevel(mediaDrm);

                // Only a reported level of "L1" or "L3", ignoring case, counts as supported.
                return "L1".equalsIgnoreCase(securityLevel) || "L3".equalsIgnoreCase(securityLevel);
            } finally {
                mediaDrm.release();
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static String getSelectedTextLanguage(Tracks tracks) {
        if (tracks == null) return "";
        String language = "";
        Format getSelectedFormat = null;
        int trackType;
        // Groups are scanned in order, and the first selected track in the first text group that
        // has one wins. The break on the outer loop stops the scan. The result can be null when
        // that Format has no language; it is "" when no text track is selected.
        for (Tracks.Group group : tracks.getGroups()) {
            trackType = group.getType();
            if (trackType == C.TRACK_TYPE_TEXT) {
                for (int i = 0; i < group.length; i++) {
                    if (group.isTrackSelected(i)) {
                        getSelectedFormat = group.getTrackFormat(i);
                        break;
                    }
                }
            }
            if (null != getSelectedFormat) {
                language = getSelectedFormat.language;
                break;
            }
        }
        return language;
    }

    public static String buildUserAgent(Context context, String appUserAgent) {
        String packageName = "?";
        String version = "?";

        if (context != null) {
            packageName = context.getPackageName();
            try {
                // versionName comes from the installed package. With a null context, the package
                // name and version both stay "?".
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                version = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // unlikely since packageName was just read from context
                logWarning("VdoUtils", Log.getStackTraceString(e));
            }
        }

        String device = Build.MANUFACTURER + "_" + Build.MODEL;

        // The app's own agent is prefixed with a slash only when non-empty. A result looks like
        // "MyApp/pkg/2.0 (Linux; Android 13; maker_model)" followed by the fixed SDK suffix.
        return  ((appUserAgent != null && !appUserAgent.isEmpty()) ? appUserAgent + "/" : "")
                +  packageName + "/" + version
                + " (Linux; Android " + Build.VERSION.RELEASE + "; " + device + ")"
                + " Acme_android_aegis/1.26.2";
    }

    public static String getNetworkTypeName(Context context) {
        NetworkTypeObserver networkTypeObserver = NetworkTypeObserver.getInstance(context);

        int networkType = networkTypeObserver.getNetworkType();
        String networkTypeName = "unknown";
        // Ethernet is reported as "other", and both 5G variants as "5g". Any type not listed keeps
        // the initial "unknown".
        switch (networkType) {
            case C.NETWORK_TYPE_UNKNOWN: networkTypeName = "unknown"; break;
            case C.NETWORK_TYPE_2G: networkTypeName = "2g"; break;
            case C.NETWORK_TYPE_3G: networkTypeName = "3g"; break;
            case C.NETWORK_TYPE_4G: networkTypeName = "4g"; break;
            case C.NETWORK_TYPE_WIFI: networkTypeName = "wifi"; break;
            case C.NETWORK_TYPE_ETHERNET: networkTypeName = "other"; break;
            case C.NETWORK_TYPE_5G_SA:
            case C.NETWORK_TYPE_5G_NSA:
                networkTypeName = "5g"; break;
            case C.NETWORK_TYPE_CELLULAR_UNKNOWN: networkTypeName = "cellular"; break;
            case C.NETWORK_TYPE_OFFLINE: networkTypeName = "offline"; break;
            case C.NETWORK_TYPE_OTHER: networkTypeName = "other"; break;
        }

        return networkTypeName;
    }

    /** The OS version, device model and network type, sent with error reports. */
    public static JSONObject getEnvironmentInfo(Context context) throws JSONException {
        JSONObject env = new JSONObject();
        env.put("os", android.os.Build.VERSION.RELEASE);
        env.put("device", android.os.Build.MODEL);
        env.put("network", getNetworkTypeName(context));
        return env;
    }

    public static void checkMedia3Version() {
        String version;
        try {
            // Reads MediaLibraryInfo.VERSION by reflection. If the class is missing, the field is
            // missing or access is denied, the version is logged and set to "none".
            Class<?> clazz = Class.forName("androidx.media3.common.MediaLibraryInfo");
            Object object = clazz.getField("VERSION").get(null);

            version = (String) object;
        } catch (ClassNotFoundException e) {
            Log.e("VdoPlayer", e.getClass().getSimpleName() + ": " + e.getMessage());
            version = "none";
        } catch (NoSuchFieldException e) {
            Log.e("VdoPlayer", e.getClass().getSimpleName() + ": " + e.getMessage());
            version = "none";
        } catch (IllegalAccessException e) {
            Log.e("VdoPlayer", e.getClass().getSimpleName() + ": " + e.getMessage());
            version = "none";
        }

        // only Media3 1.1.x is supported
        if (!isSameMajorMinor("1.1.0", version)) {
            throw new RuntimeException("Unexpected Media3 version. Expected 1.1.0, but found " + version);
        }
    }

    // applies items removal or wildcard
    public static String[] applyFilter(String[] source, String[] filter) {
        // An empty filter returns the same source array, not a copy.
        if (filter.length == 0) return source;
        List<String> sourceLst = Arrays.asList(source);
        List<String> filterLst = Arrays.asList(filter);
        List<String> excludeLst = new ArrayList<>();
        List<String> ret = new ArrayList<>();
        boolean isAll = false;

        // With "*", every source item is kept, and plain names in the filter are ignored. Without
        // it, only plain names present in source are kept, in filter order. For example, source
        // [a, b, c] with ["*", "-b"] gives [a, c]; ["c", "a"] gives [c, a]; and ["-a"] alone gives
        // []. removeAll drops every occurrence of an excluded name.
        if (filterLst.contains("*")) {
            isAll = true;
            ret.addAll(sourceLst);
        }

        for (String each: filterLst) {
            if (each.startsWith("-")) {
                excludeLst.add(each.substring(1));
            } else if (!isAll) {
                if (sourceLst.contains(each)) {
                    ret.add(each);
                }
            }
        }

        ret.removeAll(excludeLst);

        return ret.toArray(new String[0]);
    }

    public static class ViewIds {
        public static int generateViewId() {
            return View.generateViewId();
        }
    }

    public static boolean isEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /**
     * Truncation counts chars, not bytes: ("abcdef", 3) gives "abc". A null key or a non-positive
     * length returns the fixed marker strings instead of throwing.
     */
    public static String truncate(String key, int byteLength) {
        if (key == null) {
            return "NULLSTRING";
        }

        if (byteLength <= 0) {
            return "INVALIDINDEX";
        }

        int length = Math.min(key.length(), byteLength);
        return key.substring(0, length);
    }

    // Convert a byte array into a hex string.
    public static String toHex(byte[] bytes) {
        final char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF turns the signed byte into 0–255 before splitting it into its high
            // and low nibbles. For example, {0x0F, (byte) 0xA0} gives "0fa0".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static Track createTrack(int rendererIndex, int groupIndex, int trackIndex, int selectionFlags, Format format) {
        // This throws IllegalArgumentException for indices beyond 7, 255 or 31. format must be
        // non-null, because its fields are read directly.
        int x = packTrackIndex2(rendererIndex, groupIndex, trackIndex);
        int normalizedSelectionFlag = normalizeLevel(selectionFlags);

        return new Track(x, normalizedSelectionFlag, format.height, format.width, format.bitrate, format.language, format.label, format.codecs, format.containerMimeType, groupIndex, trackIndex);
    }

    public static int normalizeLevel(int selectionFlags) {
        // Only 1, 2 and 3 pass through. Every other value, such as 0 or 4, becomes -1.
        switch (selectionFlags) {
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
        }

        return -1;
    }

    public static int packTrackIndex(int rendererIndex, int groupIndex, int trackIndex) throws IllegalArgumentException {
        if (rendererIndex > 7 || groupIndex > 255 || trackIndex > 31) {
            throw new IllegalArgumentException("indices too large: [" + rendererIndex + ", " + groupIndex + ", " + trackIndex + "]");
        }

        return (rendererIndex << 13) | (groupIndex << 5) | trackIndex;
    }

    public static int getGroupIndex(int x) {
        // Returns bits 13–15, the value packTrackIndex stored as rendererIndex. For example, 16484
        // gives 2.
        return (x >> 13) & 7;
    }

    public static int getTrackIndex(int x) {
        // Returns bits 5–12, the value stored as groupIndex. For example, 16484 gives 3.
        return (x >> 5) & 255;
    }

    public static int getSampleIndex(int x) {
        // Returns bits 0–4, the value stored as trackIndex. For example, 16484 gives 4.
        return x & 31;
    }

    public static void logWarning(String tag, String message) {
    }

    public static void logInfo(String tag, String message) {
    }

    public static void logDebug(String tag, String message) {
    }

    public static String buildLicenseRequest(Context context, String tech, VdoInitParams params, String fb_url, IntegrityToken integrityToken, byte[] drmRequestJson) throws JSONException, UnsupportedEncodingException {
        JSONObject reqBodyJson = new JSONObject();
        // A two-part token is sent as "jwt" with the video ID decoded from playbackInfo. Any other
        // non-null token is sent as "otp" with the raw playbackInfo. A null token throws
        // IllegalArgumentException.
        if (params.token != null && isTwoPartVersion(params.token)) {
            reqBodyJson.put("jwt", params.token);
            String videoId = decodeVideoId(params.playbackInfo);
            reqBodyJson.put("videoId", videoId);
        } else if (params.token != null) {
            reqBodyJson.put("otp", params.token);
            reqBodyJson.put("playbackInfo", params.playbackInfo);
        } else {
            throw new IllegalArgumentException();
        }

        if (context != null) {
            reqBodyJson.put("packageName", context.getApplicationContext().getPackageName());
        }

        reqBodyJson.put("tech", tech);

        if (fb_url != null && !fb_url.isEmpty()) {
            reqBodyJson.put("href", fb_url);
        }

        // The DRM request bytes are Base64-encoded without line breaks, so they fit in one JSON
        // string value.
        final String b64Req = Base64.encodeToString((byte[]) drmRequestJson, Base64.NO_WRAP);
        reqBodyJson.put("licenseRequest", b64Req);

        if (integrityToken != null) {
            // The integrity token is added only when a non-blank cloud project number is set.
            if (integrityToken.cloudProjectNumber != null && !integrityToken.cloudProjectNumber.trim().isEmpty()) {
                reqBodyJson.put("integrityToken", integrityToken.getTokenOrKey());
            }
        }

        String reqBody = reqBodyJson.toString();
        byte[] reqBodyBytes = reqBody.getBytes("UTF-8");
        // The whole JSON body is UTF-8 encoded and then Base64-encoded once more. The caller
        // receives a single unwrapped Base64 string.
        reqBody = Base64.encodeToString(reqBodyBytes, Base64.NO_WRAP);

        return reqBody;
    }

    public static String decodeVideoId(String encodedVideoId) throws IllegalArgumentException, UnsupportedEncodingException, JSONException {
        if (encodedVideoId == null || encodedVideoId.isEmpty()) {
            throw new IllegalArgumentException();
        }

        // This expects the {"videoId": ...} JSON produced by encodeVideoId. Bad JSON or a missing
        // key throws JSONException.
        byte[] videoIdBytes = Base64.decode(encodedVideoId, Base64.DEFAULT);
        String videoIdJsonString = new String(videoIdBytes, "UTF-8");
        JSONObject videoIdJson = new JSONObject(videoIdJsonString);

        return videoIdJson.getString("videoId");
    }

    // returns the first default caption, else the first caption matching the system caption language
    public static Caption findDefaultCaption(Context context, List<Caption> captionList) {
        Caption matchedCaption = null;
        for (Caption caption: captionList) {
            if (caption.isDefault()) {
                matchedCaption = caption;
                break;
            }
        }

        // With a null context, there is no fallback to the system caption locale, so the result is
        // null when no caption is marked default.
        if (context == null || matchedCaption != null) {
            return matchedCaption;
        }

        CaptioningManager captioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        Locale userPreferredLocale = captioningManager.getLocale();
        if (userPreferredLocale != null) {
            String userPreferredLang = userPreferredLocale.getLanguage();
            for (Caption caption: captionList) {
                // This compares against the locale's language code, such as "en", using exact,
                // case-sensitive equality.
                if (caption.getLang().equals(userPreferredLang)) {
                    matchedCaption = caption;
                    break;
                }
            }
        }

        return matchedCaption;
    }

    public static boolean hasCaptionLanguage(String lang, List<Caption> captionList) {
        boolean hasCaptionLang = false;
        for (Caption caption: captionList) {
            // The match is exact and case-sensitive. An empty list returns false.
            if (caption.getLang().equals(lang)) {
                hasCaptionLang = true;
                break;
            }
        }
        return hasCaptionLang;
    }

    public static String getStateName(int playbackState) {
        String stateName = "STATE_UNKNOWN";
        // Any value other than the four Player states returns "STATE_UNKNOWN".
        switch (playbackState) {
            case Player.STATE_IDLE: stateName = "STATE_IDLE"; break;
            case Player.STATE_BUFFERING: stateName = "STATE_BUFFERING"; break;
            case Player.STATE_READY: stateName = "STATE_READY"; break;
            case Player.STATE_ENDED: stateName = "STATE_ENDED"; break;
        }

        return stateName;
    }
}
