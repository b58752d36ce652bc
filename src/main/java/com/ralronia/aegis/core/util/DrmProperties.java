/*
 * Opens a Widevine MediaDrm, copies a fixed list of string properties into a JSONObject, adds an
 * MD5 hex digest of the device's unique ID, and releases the MediaDrm. Each property is read
 * separately. A failed read is logged and skipped, so the result holds only the properties the
 * device reported.
 */
package com.ralronia.aegis.core.util;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.util.Log;

import androidx.media3.common.C;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/* package private */ final class DrmProperties {

    /**
     * The caller owns the MediaDrm and must release it. isWidevineSupported calls this inside its
     * own try/finally.
     */
    public static String getSecurityLevel(MediaDrm mediaDrm) throws IllegalStateException {
        return mediaDrm.getPropertyString("securityLevel");
    }

    public static JSONObject collectProperties() throws UnsupportedSchemeException {
        // The constructor throws UnsupportedSchemeException when Widevine is absent. This happens
        // before the try, so there is nothing to release in that case.
        final MediaDrm mediaDrm = new MediaDrm(C.WIDEVINE_UUID);

        String[] propertyNames = new String[] {
                "description",
                "vendor",
                "version",
                "algorithms",
                "systemId",
                "securityLevel",
                "appId",
                "maxHdcpLevel",
                "hdcpLevel",
                "maxNumberOfSessions",
                "numberOfOpenSessions",
                "oemCryptoApiVersion"
        };

        JSONObject drmProperties = new JSONObject();
        try {
            for (String propertyName: propertyNames) {
                try {
                    String propertyValue = mediaDrm.getPropertyString(propertyName);
                    drmProperties.put(propertyName, propertyValue);
                } catch (JSONException | IllegalArgumentException | IllegalStateException e) {
                    VdoUtils.logWarning("WSU", Log.getStackTraceString(e));
                }
            }
            try {
                // Only a hex MD5 of the ID goes into the JSON, never the raw bytes. The 16-byte
                // digest becomes 32 lowercase hex characters.
                byte[] deviceUniqueIdBytes = mediaDrm.getPropertyByteArray("deviceUniqueId");
                String md5DeviceId = VdoUtils.toHex(VdoUtils.md5(deviceUniqueIdBytes));
                drmProperties.put("deviceUniqueId", md5DeviceId);
            } catch (JSONException | IllegalArgumentException | IllegalStateException | NoSuchAlgorithmException e) {
                VdoUtils.logWarning("WSU", Log.getStackTraceString(e));
            }
        } finally {
            // The MediaDrm is released in finally, even if a property read throws something other
            // than the caught types.
            mediaDrm.release();
        }

        return drmProperties;
    }
}
