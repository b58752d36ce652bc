package com.ralronia.aegis.core.captions;

import android.util.Base64;

import com.ralronia.aegis.core.config.MetaParser;
import com.ralronia.aegis.core.util.VdoUtils;
import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.player.VdoInitParams;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers that build and read the encoded strings used to start playback.
 */
public class PlaybackTokens {

    /** Substitutes this token instance in given template string
     * @param template template string to substitute
     * @param token the token value
     * @return new string with substituted value
     * @throws IllegalArgumentException if the template is invalid for token substitution
     *                                  i.e. does not end with ":authToken" tag
     */
    public static String substituteToken(String template, String token) throws IllegalArgumentException {
        // The template must end with the tag. replace substitutes every occurrence, not only the
        // trailing one.
        if (template == null || token == null || !template.endsWith(":authToken")) {
            throw new IllegalArgumentException();
        }
        return template.replace(":authToken", token);
    }

    /**
     * Creates a base64 encoded token string from the given init params.
     * @param initParams data to be encoded
     * @return base64 encoded playbackToken
     */
    public static String encodeInitParams(VdoInitParams initParams) throws JSONException, UnsupportedEncodingException, IllegalArgumentException {
        JSONObject jsonData = new JSONObject();

        // Tokens accepted by isTwoPartVersion go under "jwt", any other non-null token under
        // "otp". A null token is rejected.
        if (initParams.token != null && VdoUtils.isTwoPartVersion(initParams.token)) {
            jsonData.put("jwt", initParams.token);
        }
        else if (initParams.token != null) {
            jsonData.put("otp", initParams.token);
        }
        else {
            throw new IllegalArgumentException();
        }

        jsonData.put("playbackInfo", initParams.playbackInfo);

        // URL_SAFE uses '-' and '_' instead of '+' and '/', and NO_WRAP omits line breaks, so the
        // result fits in a URL.
        return Base64.encodeToString(jsonData.toString().getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * Reads the videoId from an encoded playbackInfo string
     * @param playbackInfo encoded playbackInfo string
     * @return videoId
     */
    public static String decodeVideoId(String playbackInfo) throws IllegalArgumentException, UnsupportedEncodingException, JSONException {
        if (playbackInfo == null || playbackInfo.isEmpty()) {
            throw new IllegalArgumentException();
        }

        // Invalid base64 throws IllegalArgumentException. Text that is not JSON, or JSON without
        // "videoId", throws JSONException.
        byte[] data = Base64.decode(playbackInfo, Base64.DEFAULT);
        String decryptedPlaybackInfo = new String(data, "UTF-8");

        JSONObject jsonData = new JSONObject(decryptedPlaybackInfo);

        return jsonData.getString("videoId");
    }

    /**
     * Combines the video id decoded from playbackInfo with title, description and duration from
     * the meta JSON.
     */
    public static MediaInfo createMediaInfo(String metaJson, VdoInitParams initParams)
            throws UnsupportedEncodingException, JSONException, IllegalArgumentException {
        String videoId = PlaybackTokens.decodeVideoId(initParams.playbackInfo);
        MetaParser metaParser = new MetaParser(metaJson);

        return new MediaInfo(1,
                videoId,
                metaParser.getTitle(),
                metaParser.getDescription(),
                metaParser.getDurationMillis());
    }
}
