/*
 * Maps numeric SDK error codes to short English messages through a static table that is filled
 * once when the class initializes. The codes sit in numeric bands: startup, compatibility, DRM,
 * Play Integrity, metadata and token parsing, network, offline and player failures.
 * getMessage(int) is the single lookup: it first folds the whole 2000–2999 band into one fixed
 * text, then falls back to a generic text for any code missing from the table. The description
 * overload builds display text from an error object's code, and retryableErrorCodes exposes the
 * media package's retryable codes as a List.
 */
package com.ralronia.aegis.core.config;

import android.util.SparseArray;

public final class ErrorMessages {

    /**
     * SparseArray keeps int keys unboxed and sorted, so each lookup is a binary search. It is
     * written only inside the static block below, and class initialization finishes before any
     * caller can reach getMessage, so every later read sees the full table. A second put with a
     * key that is already present silently replaces the earlier text.
     */
    private static final SparseArray<String> messages = new SparseArray<>();

    static {
        /*General*/
        messages.put(0, "success");

        // sdk init error
        messages.put(1201, "internal system error");
        messages.put(1202, "adb debugging enabled");
        messages.put(1203, "media3 not found or version mismatch");

        //Compatibility errors
        messages.put(1220, "no supported media delivery format available");
        messages.put(1221, "sdk version incompatible, upgrade required");
        // Texts repeat across codes here and in several bands below, so a message alone does not
        // identify its code. Callers that must tell failures apart have to compare the numeric
        // code, which the description overload keeps in its output.
        messages.put(1222, "no supported media delivery format available");

        // sdk drm error
        messages.put(1250, "unknown drm error");
        messages.put(1251, "secure playback not supported");
        messages.put(1252, "security level insufficient");
        messages.put(1253, "device not provisioned");
        messages.put(1260, "provision request denied");
        messages.put(1265, "error generating key request, device not provisioned");

        // play integrity
        messages.put(1270, "play integrity verification failed");
        messages.put(1271, "play integrity verification failed, play services not available");
        // play integrity errors
        messages.put(1301, "play integrity no error");
        messages.put(1302, "play integrity api not available");
        messages.put(1303, "play integrity play store not found");
        messages.put(1304, "play integrity network error");
        messages.put(1305, "play integrity play store account not found");
        messages.put(1306, "play integrity app not installed");
        messages.put(1307, "play integrity play services not found");
        messages.put(1308, "play integrity app uid mismatch");
        messages.put(1309, "play integrity too many requests");
        messages.put(1310, "play integrity cannot bind to service");
        messages.put(1311, "play integrity nonce too short");
        messages.put(1312, "play integrity nonce too long");
        messages.put(1313, "play integrity google server unavailable");
        messages.put(1314, "play integrity nonce is not base64");
        messages.put(1315, "play integrity play store version outdated");
        messages.put(1316, "play integrity play services version outdated");
        messages.put(1317, "play integrity internal error");
        messages.put(1318, "play integrity client transient error");
        messages.put(1319, "play integrity cloud project number is invalid");

        //drm error
        messages.put(2005, "key request failed, illegal request");

        //meta parser error
        messages.put(3100, "meta data in bad format");
        // Codes 3100 through 3108 all map to one text, so which metadata check failed survives
        // only in the code value.
        messages.put(3101, "meta data in bad format");
        messages.put(3102, "meta data in bad format");
        messages.put(3103, "meta data in bad format");
        messages.put(3104, "meta data in bad format");
        messages.put(3105, "meta data in bad format");
        messages.put(3106, "meta data in bad format");
        messages.put(3107, "meta data in bad format");
        messages.put(3108, "meta data in bad format");
        //token parser error
        messages.put(4010, "token or otp null");
        messages.put(4011, "invalid  token or otp");
        messages.put(4015, "playback info null");
        messages.put(4016, "playback info in bad format");
        messages.put(4017, "playback info invalid");
        //init params error
        messages.put(4100, "init params null");
        messages.put(4101, "init params invalid");
        //offline error
        messages.put(4102, "offline media not found");
        //network
        messages.put(5110, "network error");
        messages.put(5111, "network unreachable");
        messages.put(5112, "network error, invalid request");
        messages.put(5113, "network error, server error");
        messages.put(5114, "http datasource network error");
        //meta error
        messages.put(5120, "error getting meta data");
        messages.put(5121, "error getting meta, network unreachable");
        messages.put(5122, "error getting meta, invalid request");
        messages.put(5123, "error getting meta, server error");
        messages.put(5124, "error getting meta, network io error");

        // Codes 5125–5129 reuse the texts of 5120–5124, except that the unreachable-network text
        // is replaced by a second generic one. A message lookup therefore maps both sub-bands onto
        // the same few strings.
        messages.put(5125, "error getting meta data");
        messages.put(5126, "error getting meta data");
        messages.put(5127, "error getting meta, invalid request");
        messages.put(5128, "error getting meta, server error");
        messages.put(5129, "error getting meta, network io error");

        //manifest error
        messages.put(5130, "error getting manifest");
        messages.put(5131, "error getting manifest, network unreachable");
        messages.put(5132, "error getting manifest, invalid request");
        messages.put(5133, "error getting manifest, server error");
        messages.put(5134, "error getting manifest, network io error");

        //key request error
        messages.put(5150, "key request failed");
        messages.put(5151, "key request failed, network io error");
        messages.put(5152, "key request failed, server error");
        messages.put(5153, "key request failed");
        messages.put(5154, "key request failed, unable to establish a secure connection.");

        //offline error
        messages.put(5160, "offline source error");
        messages.put(5161, "offline source error, file not found");

        //player errors
        messages.put(6101, "internal error");
        messages.put(6110, "player host not ready");
        messages.put(6120, "renderer error");
        messages.put(6121, "error setting output surface");
        messages.put(6122, "decoder initialization failed");
        messages.put(6130, "parser error");
        messages.put(6151, "error initiating secure playback");
        messages.put(6152, "error initiating secure playback, illegal state error");
        messages.put(6155, "illegal drm state");
        messages.put(6156, "illegal media drm state");
        messages.put(6157, "drm state reset error");
        messages.put(6160, "error opening secure playback session");
        messages.put(6161, "error opening secure playback session, resource busy");
        messages.put(6162, "error opening secure playback session, illegal state");
        messages.put(6163, "media decryption error");
        messages.put(6164, "secure playback denied by server");
        messages.put(6165, "error creating key request for secure playback");
        messages.put(6166, "error creating key request for secure playback, illegal state");
        messages.put(6170, "key response rejected for secure playback");
        messages.put(6171, "key response rejected for secure playback, denied by server");
        messages.put(6172, "key response rejected for secure playback, illegal state");
        messages.put(6175, "error creating provision request");
        messages.put(6176, "error creating provision request, illegal state");
        messages.put(6177, "provision request failed");
        messages.put(6178, "provision request failed, invalid request");
        messages.put(6179, "provision request failed, server error");
        messages.put(6180, "provision response rejected");
        messages.put(6181, "provision response rejected, illegal state error");
        messages.put(6185, "error restoring keys");
        messages.put(6186, "error restoring keys, illegal state");
        messages.put(6187, "keys expired");

        // additional drm error
        messages.put(6190, "media crypto error, no key found");
        messages.put(6191, "media crypto error, key expired");
        messages.put(6192, "media crypto error, resource busy");
        messages.put(6193, "media crypto error, insufficient protection");
        messages.put(6194, "media crypto error, session not opened");
        messages.put(6195, "media crypto error, unsupported operation");
        messages.put(6196, "media crypto error, reason unknown");
        // This text is the same as the one for 6177 in the player band, so the two provisioning
        // failures differ only by number.
        messages.put(6197, "provision request failed");
        messages.put(6198, "provision request failed, network error");
    }

    /**
     * Resolution order: any code from 2000 through 2999 gets a fixed text before the table is
     * consulted. Every other code gets its table text, or the default when it is absent. Examples:
     * 2500 returns "permission denied", 5111 returns "network unreachable" and 9999 returns
     * "error".
     */
    public static String getMessage(int code) {
        if (code >= 2000 && code < 3000) {
            return "permission denied";
        } else {
            // The two-argument get supplies the fallback, so this branch never returns null,
            // including for negative codes such as -1.
            return messages.get(code, "error");
        }
    }

    /** The codes after which a retry may help. */
    public static final java.util.List<Integer> retryableErrorCodes =
            java.util.Arrays.asList(com.ralronia.aegis.media.ErrorCodes.RETRYABLE_ERROR_CODES);

    /** The text shown for an error: the message for its code, and the code. */
    public static String getMessage(com.ralronia.aegis.media.ErrorDescription description) {
        // Example: errorCode 5111 yields "Error: 5111. network unreachable", and errorCode 2100
        // yields "Error: 2100. permission denied", because the band rule of getMessage(int)
        // applies here too. A null description throws NullPointerException on the field read.
        return "Error: " + description.errorCode + ". " + getMessage(description.errorCode);
    }

}
