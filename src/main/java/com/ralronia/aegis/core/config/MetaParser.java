/*
 * Wraps one parsed metadata JSON object and reads fields from it on demand. Getters built on opt
 * methods return defaults when a key is absent, while those built on get methods throw
 * JSONException. toPlayerOption is the main consumer: it merges the document's
 * playerConfig.options with caller-supplied init parameters and builds the display options from
 * the merged object. It then combines those options with the title, duration, aspect ratio,
 * chapters, captions and posters read from the top level.
 */
package com.ralronia.aegis.core.config;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ralronia.aegis.core.util.VdoUtils;
import com.ralronia.aegis.media.Caption;
import com.ralronia.aegis.media.Chapter;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.media.Posters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MetaParser {

    private final JSONObject json;

    /**
     * Rejecting null up front lets every getter assume a non-null object. Malformed text throws
     * from the JSONObject constructor.
     */
    public MetaParser(String jsonString) throws JSONException {
        if (jsonString == null) {
            throw new JSONException("null not allowed");
        }
        this.json = new JSONObject(jsonString);
    }

    public Double getAspectRatio() {
        // optDouble yields NaN, not null, when the key is absent or not numeric, so the boxed
        // result is never null.
        return json.optDouble("aspectRatio");
    }

    public String getDescription() throws JSONException {
        return json.optString("description");
    }

    public int getDesiredBitrate() throws JSONException {
        return json.optInt("desiredBitrate");
    }

    public long getDurationMillis() throws JSONException {
        // The value is read as whole seconds: 12.7 becomes 12 and then 12000 ms, and a missing key
        // gives 0. The long multiplier keeps large second counts from overflowing int.
        return json.optInt("duration") * 1000L;
    }

    public String getIntegrityCloudId() throws JSONException {
        // Returns null only when the key is absent, instead of optString's empty-string default.
        return json.has("integrityCloudId") ? json.optString("integrityCloudId") : null;
    }

    public String[] getPosterUrls() throws JSONException {
        // Requires a posters array in which every entry has a url. Any gap throws, so one bad
        // entry fails the whole list.
        JSONArray posters = json.getJSONArray("posters");
        String[] urls = new String[posters.length()];
        for (int i = 0; i < posters.length(); i++) {
           urls[i] = posters.getJSONObject(i).getString("url");
        }
        return urls;
    }

    public ArrayList<Posters> getPosters() throws JSONException {
        JSONArray posters = json.getJSONArray("posters");
        ArrayList<Posters> jsonPosters = new ArrayList<>();
        for (int i = 0; i < posters.length(); i++) {
            // Each poster needs both a url and an integer height; a missing field throws.
            jsonPosters.add(
                new Posters(
                    posters.getJSONObject(i).getString("url"),
                    posters.getJSONObject(i).getInt("height")
                )
            );
        }
        return jsonPosters;
    }

    public String[] getTechs() throws JSONException {
        JSONArray techs = json.getJSONArray("tech");
        String[] list = new String[techs.length()];
        for (int i = 0; i < techs.length(); i++) {
            list[i] = techs.getString(i);
        }
        return list;
    }

    public String getTitle() throws JSONException {
        return json.optString("title");
    }

    public String getWidevineLicenseUrl() throws JSONException {
        // Each level (dash, licenseServers and the key-system entry) must exist, or JSONException
        // is thrown.
        JSONObject dash = json.getJSONObject("dash");
        return dash.getJSONObject("licenseServers").getString("com.widevine.alpha");
    }

    public String getManifestUrl(String tech) throws JSONException {
        if (tech == null) {
            return null;
        }
        // Only the "dash" tech has a manifest lookup. Any other tech, or null, yields null, while
        // a dash object without a manifest throws.
        if ("dash".equals(tech)) {
            return json.getJSONObject(tech).getString("manifest");
        }
        return null;
    }

    /**
     * Appends to the caller's list instead of replacing it, and returns null for a null list. A
     * missing chapters array leaves the list unchanged. A chapter missing its title or startTime
     * is still added, with "" for that field and a logged warning, but an entry that is not an
     * object throws.
     */
    public ArrayList<Chapter> parseChapters(ArrayList<Chapter> chapters) throws JSONException {
        if (chapters == null) {
            return null;
        }
        JSONArray chapterArray = json.optJSONArray("chapters");
        if (chapterArray != null) {
            for (int i = 0; i < chapterArray.length(); i++) {
                JSONObject chapter = chapterArray.getJSONObject(i);
                String title;
                try {
                    title = chapter.getString("title");
                } catch (JSONException e) {
                    VdoUtils.logWarning("MetaParser", Log.getStackTraceString(e));
                    title = "";
                }
                String startTime;
                try {
                    startTime = chapter.getString("startTime");
                } catch (Exception e) {
                    VdoUtils.logWarning("MetaParser", Log.getStackTraceString(e));
                    startTime = "";
                }
                chapters.add(new Chapter(title, startTime));
            }
        }
        return chapters;
    }

    public ArrayList<Caption> parseCaptions(ArrayList<Caption> captions) throws JSONException {
        if (captions == null) {
            return null;
        }
        // Unlike chapters, the captions array is required, so metadata without it makes this
        // method, and therefore toPlayerOption, throw. captionName is optional and becomes null,
        // while url, lang and label are required in each entry.
        JSONArray captionArray = json.getJSONArray("captions");
        for (int i = 0; i < captionArray.length(); i++) {
            JSONObject captionObj = captionArray.getJSONObject(i);
            boolean isDefault = captionObj.optBoolean("isDefault", false);
            String captionName;
            try {
                captionName = captionObj.getString("captionName");
            } catch (JSONException e) {
                VdoUtils.logWarning("MetaParser", Log.getStackTraceString(e));
                captionName = null;
            }
            captions.add(new Caption(captionObj.getString("url"),
                    captionObj.getString("lang"),captionObj.getString("label"),
                    isDefault, captionName));
        }
        return captions;
    }

    public PlayerOption toPlayerOption(HashMap<String, Object> initParamsMap) throws JSONException {
        return toPlayerOption(initParamsMap, "");
    }

    public PlayerOption toPlayerOption(HashMap<String, Object> initParamsMap, String playerConfigOverride) throws JSONException {
        PlayerConfig playerConfig;
        PlayerOptions playerOptions;
        // A missing playerConfig or options object becomes an empty one, so every setting below
        // falls back to its default. The final PlayerOption also calls getPosters and
        // parseCaptions, so metadata without posters or captions arrays still makes this method
        // throw.
        JSONObject config = json.optJSONObject("playerConfig");
        if (config == null) {
            config = new JSONObject();
        }
        // meta options
        JSONObject metaOptions = config.optJSONObject("options");
        if (metaOptions == null) {
            metaOptions = new JSONObject();
        }
        // merge init param options
        if (initParamsMap != null) {
            for (Map.Entry<String, Object> entry : initParamsMap.entrySet()) {
                // The options object belongs to the parsed document, so these puts change it. An
                // init parameter replaces a meta option with the same key, and the merge persists
                // into later calls on this parser. Example: meta skipDuration 5 with init
                // skipDuration 15 gives 15000 ms, because skipDuration is multiplied by 1000
                // below.
                metaOptions.put(entry.getKey(), entry.getValue());
            }
        }

        // parse speed options
        JSONArray jsonSpeedArray = metaOptions.optJSONArray("playbackSpeedOptions");
        if (jsonSpeedArray == null) {
            jsonSpeedArray = new JSONArray();
        }
        ArrayList<Double> speedList = new ArrayList<>();
        for (int i=0; i<jsonSpeedArray.length(); i++) {
            // Each entry is converted through its string form, so both 0.5 and "1.25" parse. A
            // non-numeric entry throws NumberFormatException, which is not a JSONException.
            speedList.add(Double.parseDouble(jsonSpeedArray.get(i).toString()));
        }

        // save offline enabled params
        Boolean enableSaveOffline = isSaveOfflineEnabled(metaOptions);

        // parse player options
        playerOptions = new PlayerOptions(
                metaOptions.optString("primaryColor", "#FF4081"), // color
                metaOptions.optBoolean("showTimeText", true), // time
                metaOptions.optBoolean("showPlayPauseBtn", true),// play
                metaOptions.optBoolean("showProgressBar", true),// progress
                metaOptions.optBoolean("showSpeedControl", true),// speed
                metaOptions.optBoolean("showQualityControl", true),// quality
                metaOptions.optBoolean("showCaptionsControl", true),// subtitle
                metaOptions.optBoolean("enableCaptionSearch", true), // search
                metaOptions.optBoolean("showFullScreen", true), // full screen
                metaOptions.optBoolean("showVolume", true), // vol
                metaOptions.optBoolean("showForward", true), // fwd
                metaOptions.optBoolean("showBackward", true), // bck
                metaOptions.optBoolean("hideControlsOnPause", false), // hideControlsOnPause
                metaOptions.optBoolean("enableLockControls", true), // lock
                metaOptions.optBoolean("enableDoubleTapSkip", true), // double tap skip
                metaOptions.optBoolean("enableAutoResumeLocal", true), // autoresume local
                metaOptions.optBoolean("confirmBeforeAutoResume", true), // confirm before autoresume
                enableSaveOffline, // show save offline in settings
                metaOptions.optInt("skipDuration", 10) * 1000,// skip duration
                metaOptions.optBoolean("showReplayAtEnd", true), // show replay at end
                metaOptions.optBoolean("showScrubbingPreview", false), // show scrubbing preview
                metaOptions.optBoolean("showChapters", true),// show chapters
                metaOptions.optBoolean("enablePiP", false), // picture-in-picture
                metaOptions.optBoolean("enableChromecast", false), // chromecast
                metaOptions.optBoolean("conserveQualityAcrossSession", false), // conserve quality
                metaOptions.optBoolean("conserveSpeedAcrossSession", false), // conserve speed
                metaOptions.optBoolean("conserveSelectedCaptionLanguage", false), // conserve captions
                addCollapsedSettings(new ArrayList<>(), metaOptions), // collapsed settings
                speedList,
                playerConfigOverride
        );

        // parse player config
        playerConfig = new PlayerConfig(
                metaOptions.optString("id", ""),
                metaOptions.optString("theme", ""), // theme id
                playerOptions
        );

        // parse player option
        return new PlayerOption(
                getTitle(),
                getDurationMillis(),
                getAspectRatio(),
                parseChapters(new ArrayList<>()),
                parseCaptions(new ArrayList<>()),
                getPosters(),
                 playerConfig
        );
    }

    /**
     * A missing key defaults to true, so offline saving is offered unless the options turn it off.
     */
    @NonNull
    private Boolean isSaveOfflineEnabled(JSONObject metaOptions) {
        return metaOptions.optBoolean("enableSaveOffline", true);
    }


    /**
     * A null result yields a new empty list without reading the options. If collapseInSettings is
     * missing or empty, result comes back unchanged and neither extra entry is added, so
     * "feedback" and "aboutPlayer" appear only alongside at least one listed entry. Example:
     * ["speed"] with enableReportBug true and no branding key gives ["speed", "feedback",
     * "aboutPlayer"].
     */
    public ArrayList<String> addCollapsedSettings(ArrayList<String> result, JSONObject metaOptions) throws JSONException {
        if(result == null) {
            return new ArrayList<>();
        }
        JSONArray collapseArray = metaOptions.optJSONArray("collapseInSettings");
        if (collapseArray == null || collapseArray.length() == 0) {
            return result;
        }
        for (int i = 0; i < collapseArray.length(); i++) {
            result.add(collapseArray.getString(i));
        }
        if (metaOptions.optBoolean("enableReportBug", false)) {
            result.add("feedback");
        }

        // This flag is read from the top-level document, not from the merged options, so init
        // parameters cannot change it; an absent key counts as true.
        if (json.optBoolean("ralroniaBranding", true)) {
            result.add("aboutPlayer");
        }
        return result;
    }


}
