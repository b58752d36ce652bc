package com.ralronia.aegis.player;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralronia.aegis.core.usage.UsageTracker;
import com.ralronia.aegis.core.util.VdoUtils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;

/**
 * Request parameter object used to initialize playback.
 * <p>Use the other associated builder, {@link Builder}, to construct this object rather than using
 * the constructor directly.</p>
 */
public final class VdoInitParams implements Parcelable {

    /**
     * Public and mutable, and part of equals and hashCode. Changing its contents after the params
     * are used as a hash key changes their hash.
     */
    public HashMap<String, Object> configMap;

    /**
     * Always holds the same value as otp when built by the private constructor.
     */
    public final String token;

    /**
     * Access token for a particular media asset
     * <p>Same value as {@link #token}</p>
     */
    public final String otp;

    /**
     * Encoded form of the video id from VdoUtils.encodeVideoId. enableOfflinePlayback decodes it
     * back into mediaId.
     */
    public final String playbackInfo;

    /**
     * Specifies the preferred language code of captions/subtitles to be selected
     * by default. The first available choice (from the list of tracks available for an asset) will be
     * selected for display if the preferred language code is invalid or not available.
     */
    public final String preferredCaptionsLanguage;

    /**
     * Indicates whether playback will load the asset identified by {@link #mediaId} from local
     * (offline) storage or stream it over the network.
     */
    public final boolean offlinePlayback;

    /**
     * Identifies the locally stored asset. It is set by the offline factories, setOfflinePlayback
     * and enableOfflinePlayback.
     */
    public final String mediaId;

    /**
     * playerConfigId is set from this same value by the private constructor.
     */
    public final String customPlayerId;

    public final String playerConfigId;

    /**
     * Start time of playback in milliseconds corresponding to video clip.
     * <p>A non-default value indicates that the requested playback is for an asset's video clip.
     * Specifying values via {@link Builder#setClips(int, int)}.
     */
    public final int startTimeMs;

    /**
     * End time of playback in milliseconds corresponding to video clip.
     * <p>A non-default value indicates that the requested playback is for an asset's video clip.
     * Specifying values via {@link Builder#setClips(int, int)}.
     */
    public final int endTimeMs;

    /**
     * Time to resume playback in milliseconds.
     * <p>If specified, playback will resume from this position in milliseconds.
     * Specifying values via {@link Builder#setResumeTime(int)}.
     */
    public final int resumeTimeMs;

    /**
     * Specifies whether playback should start immediately. The default value is true.
     */
    public final boolean autoplay;

    /**
     * Setting this to true will force the player to prefer lowest bitrate stream.
     */
    public final boolean forceLowestBitrate;

    /**
     * Setting this to true will force the decoder to prefer highest bitrate stream, supported by
     * the video for playback.
     */
    public final boolean forceHighestSupportedBitrate;

    /**
     * Provide the maximum video quality (bitrate in Kbps) of media to load/stream for playback.
     * By default, this value is set to {@link Integer#MAX_VALUE}.
     * Value specified is in Kilobits per second (Kbps).
     */
    public final int maxVideoBitrateKbps;

    /**
     * Denotes buffer available (in millis) while streaming to end playback. The default value is 0.
     */
    public final int bufferingGoalMs;

    /**
     * Set of technology override for playback.
     * <p>Override settings via {@link Builder#setTechOverride}.
     */
    public final String[] techOverride;

    /**
     * Disable streaming analytics.
     * Set this flag to true for preventing RalroNia from capturing any streaming analytics.
     * The default value is false, which allows RalroNia to capture streaming analytics.
     */
    public final boolean disableAnalytics;

    /**
     * Allows control of ADB debugging behaviour.
     * Default value allows for debugging; set to false to disable while using this SDK.
     */
    public final boolean allowAdbDebugging;

    /**
     * Enables automatic resume of playback at the point of last closure rather than manual.
     * The default behavior will be restricted to manually loading a media asset that was played
     * previously.
     */
    public final boolean isAutoResumeEnabled;

    /**
     * Returns a builder preloaded with these values. techOverride is copied, but configMap is
     * shared, so edits to the map through the builder also show here.
     */
    public Builder getBuilder() {
        return new Builder(this);
    }

    /**
     * Static utility method to create a basic request parameter object for playing offline media.
     * @param mediaId identifier corresponding to an offline media asset/video
     */
    public static VdoInitParams createParamsForOffline(String mediaId) {
        // Same as the two-argument form with auto-resume off.
        return createParamsForOffline(mediaId, false);
    }

    /**
     * @param mediaId video/media identifier
     * @param isAutoResumeEnabled enables the automatic resume of playback at the point of last closure
     */
    public static VdoInitParams createParamsForOffline(String mediaId, boolean isAutoResumeEnabled) {
        // Offline params carry no token or playbackInfo. The clip covers 0 to Integer.MAX_VALUE,
        // and resumeTimeMs is Integer.MIN_VALUE, as in the Builder defaults.
        return new VdoInitParams(null, null, null, true, mediaId, 0, Integer.MAX_VALUE, Integer.MIN_VALUE,
                true, false, false, Integer.MAX_VALUE, 0, new String[0],
                false, true, isAutoResumeEnabled, null, new HashMap<String, Object>());
    }

    /**
     * @deprecated please use {@link #createParamsWithToken(String, String)} instead
     */
    @Deprecated
    public static VdoInitParams createParamsWithOtp(String otp, String playbackInfo) {
        // Arguments follow the order of the private constructor; otp fills both token and otp.
        return new VdoInitParams(otp, playbackInfo, null, false, null, 0, Integer.MAX_VALUE, 0, true,
                false, false, Integer.MAX_VALUE, 0, new String[0], false, true, false,
                null, new HashMap<String, Object>());
    }

    /**
     * New request parameter for initializing with the RalroNia Player
     * @param token token for a particular media asset
     * @param videoId video/media identifier
     * @return VdoInitParams
     */
    public static VdoInitParams createParamsWithToken(String token, String videoId) {

        String playbackInfo;
        try {
            // Any exception in this block, including this token-format one, is rethrown by the
            // catch below as an IllegalArgumentException.
            if (!VdoUtils.isTwoPartVersion(token)) {
                throw new IllegalArgumentException("token is not in required format");
            }
            playbackInfo = VdoUtils.encodeVideoId(videoId);

        } catch (Exception e) {
            throw new IllegalArgumentException("videoId is not in required format");
        }

        // Streaming params with the Builder's default clip range, resume time, bitrate cap and
        // flags.
        return new VdoInitParams(token, playbackInfo, null, false, null, 0,
                Integer.MAX_VALUE, Integer.MIN_VALUE, true, false, false,
                Integer.MAX_VALUE, 0, new String[0], false, true, false,
                null, new HashMap<String, Object>());
    }

    /**
     * All creation paths end here, so the clip check below covers the factories and Builder.build
     * alike.
     */
    private VdoInitParams(String token, String playbackInfo, String preferredCaptionsLanguage,
                          boolean offlinePlayback, String mediaId,
                          int startTimeMs, int endTimeMs, int resumeTimeMs, boolean autoplay,
                          boolean forceLowestBitrate, boolean forceHighestSupportedBitrate,
                          int maxVideoBitrateKbps, int bufferingGoalMs, String[] techOverride,
                          boolean disableAnalytics, boolean allowAdbDebugging,
                          boolean isAutoResumeEnabled,
                          String customPlayerId, HashMap<String, Object> configMap) {

        // Requires 0 <= start < end and end > 0. The default 0..Integer.MAX_VALUE passes, while
        // setClips(5000, 3000) fails here at build time.
        if (startTimeMs < 0 || endTimeMs <= 0 || startTimeMs >= endTimeMs) {
            throw new IllegalArgumentException();
        }

        this.token = token;
        this.otp = token;
        this.playbackInfo = playbackInfo;
        this.preferredCaptionsLanguage = preferredCaptionsLanguage;
        this.offlinePlayback = offlinePlayback;
        this.mediaId = mediaId;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.resumeTimeMs = resumeTimeMs;
        this.autoplay = autoplay;
        this.forceLowestBitrate = forceLowestBitrate;
        this.forceHighestSupportedBitrate = forceHighestSupportedBitrate;
        this.maxVideoBitrateKbps = maxVideoBitrateKbps;
        this.bufferingGoalMs = bufferingGoalMs;
        // The array is stored as given. An array passed to setTechOverride and changed after build
        // changes these params too.
        this.techOverride = techOverride;
        this.disableAnalytics = disableAnalytics;
        this.allowAdbDebugging = allowAdbDebugging;
        this.isAutoResumeEnabled = isAutoResumeEnabled;
        this.customPlayerId = customPlayerId;
        // Both ids are kept equal here; only the parcel path can restore them separately.
        this.playerConfigId = customPlayerId;
        this.configMap = configMap;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any reorder or new field must
     * change both places, and the clip range is not rechecked here.
     */
    private VdoInitParams(Parcel in) {
        token = in.readString();
        otp = in.readString();
        playbackInfo = in.readString();
        preferredCaptionsLanguage = in.readString();
        offlinePlayback = in.readInt() != 0;
        mediaId = in.readString();
        startTimeMs = in.readInt();
        endTimeMs = in.readInt();
        resumeTimeMs = in.readInt();
        autoplay = in.readInt() != 0;
        forceLowestBitrate = in.readInt() != 0;
        forceHighestSupportedBitrate = in.readInt() != 0;
        maxVideoBitrateKbps = in.readInt();
        bufferingGoalMs = in.readInt();
        String[] tech = in.createStringArray();
        // A null array becomes empty, because Builder(VdoInitParams) reads techOverride.length.
        techOverride = tech == null ? new String[0] : tech;
        disableAnalytics = in.readInt() != 0;
        allowAdbDebugging = in.readInt() != 0;
        isAutoResumeEnabled = in.readInt() != 0;
        customPlayerId = in.readString();
        playerConfigId = in.readString();
        // Unchecked cast; a null map written to the parcel comes back null.
        configMap = (HashMap) in.readSerializable();
    }

    /**
     * Builder class used to construct valid {@link VdoInitParams}
     */
    public static class Builder {

        /**
         * Every use checks this tracker for null before calling logCaller.
         */
        private final UsageTracker analyticsGuard = UsageTracker.getInstance(null);

        private String token;
        private String otp;
        private String playbackInfo;
        private String preferredCaptionsLanguage;
        private boolean offlinePlayback;
        private String mediaId;

        /**
         * start time for getting asset's clip in milliseconds.
         */
        private int startTimeMs = 0;

        /**
         * end time for getting asset's clip in milliseconds.
         */
        private int endTimeMs = Integer.MAX_VALUE;

        /**
         * Time given for resuming assets in milliseconds.
         */
        private int resumeTimeMs = Integer.MIN_VALUE;

        /**
         * Indicates playback should start immediately.
         */
        private boolean autoplay = true;

        /**
         * Setting this to true will force the player to prefer lowest bitrate stream.
         */
        private boolean forceLowestBitrate;

        /**
         * Setting this to true will force the decoder to prefer highest bitrate stream, supported by
         * the video for playback.
         */
        private boolean forceHighestSupportedBitrate;

        /**
         * max video bitrate in Kbps to load for playback.
         */
        private int maxVideoBitrateKbps = Integer.MAX_VALUE;

        /**
         * Denotes buffer available (in millis) while streaming to end playback.
         */
        private int bufferingGoalMs;

        /**
         * Denotes alternative mechanism adopted for video playback.
         */
        private String[] techOverride = new String[0];

        /**
         * Denotes whether capturing streaming analytics is disabled or not.
         */
        private boolean disableAnalytics;

        /**
         * Allows control of ADB debugging behaviour.
         * Default value allows for debugging; set to false to disable while using this SDK.
         */
        private boolean allowAdbDebugging = true;

        /**
         * Denotes whether playback resumes automatically at the point of last closure.
         */
        private boolean isAutoResumeEnabled = false;

        /**
         * Attaches a key-value map for configuration settings.
         */
        private HashMap<String, Object> configMap = new HashMap<>();

        private String customPlayerId;

        public Builder() {
        }

        /**
         * playerConfigId is not copied, because build derives it again from customPlayerId.
         */
        private Builder(VdoInitParams params) {
            this.token = params.token;
            this.otp = params.otp;
            this.playbackInfo = params.playbackInfo;
            this.preferredCaptionsLanguage = params.preferredCaptionsLanguage;
            this.offlinePlayback = params.offlinePlayback;
            this.mediaId = params.mediaId;
            this.startTimeMs = params.startTimeMs;
            this.endTimeMs = params.endTimeMs;
            this.resumeTimeMs = params.resumeTimeMs;
            this.autoplay = params.autoplay;
            this.forceLowestBitrate = params.forceLowestBitrate;
            this.forceHighestSupportedBitrate = params.forceHighestSupportedBitrate;
            this.maxVideoBitrateKbps = params.maxVideoBitrateKbps;
            this.bufferingGoalMs = params.bufferingGoalMs;
            // A copy, so builder edits do not reach the source params' array.
            this.techOverride = Arrays.copyOf(params.techOverride, params.techOverride.length);
            this.disableAnalytics = params.disableAnalytics;
            this.allowAdbDebugging = params.allowAdbDebugging;
            this.isAutoResumeEnabled = params.isAutoResumeEnabled;
            // The same map object is shared with the source params.
            this.configMap = params.configMap;
            this.customPlayerId = params.customPlayerId;
        }

        /**
         * Builds a valid VdoParams object from the given params
         * @return valid {@link VdoInitParams} for playback
         */
        public VdoInitParams build() {
            // Validation happens in the constructor, so an invalid clip range throws
            // IllegalArgumentException here, not in setClips.
            if (analyticsGuard != null) {
                analyticsGuard.logCaller();
            }

            return new VdoInitParams(token, playbackInfo, preferredCaptionsLanguage, offlinePlayback, mediaId,
                    startTimeMs, endTimeMs, resumeTimeMs, autoplay, forceLowestBitrate, forceHighestSupportedBitrate,
                    maxVideoBitrateKbps, bufferingGoalMs, techOverride, disableAnalytics, allowAdbDebugging,
                    isAutoResumeEnabled, customPlayerId, configMap);
        }

        /**
         * @param videoId asset identifier
         * @return this {@link Builder}
         */
        public Builder setVideoId(String videoId) {
            if( (this.analyticsGuard) != null) {
                this.analyticsGuard.logCaller();
            }

            try {
                // If encoding throws, playbackInfo and offlinePlayback keep their earlier values.
                this.playbackInfo = VdoUtils.encodeVideoId(videoId);
                this.offlinePlayback = false;
            } catch (Exception ignored) { }
            return this;
        }

        /**
         * @param token provided against an asset identifier
         * @return this {@link Builder}
         */
        public Builder setToken(String token) {
            if( (this.analyticsGuard) != null) {
                this.analyticsGuard.logCaller();
            }

            // Setting a token switches back to streaming. mediaId from an earlier offline call is
            // kept.
            this.token = token;
            this.otp = token;
            this.offlinePlayback = false;
            return this;
        }

        /**
         * @param assetId any unique identifier corresponding to an offline media asset
         * @return this {@link Builder}
         */
        public Builder setOfflinePlayback(String assetId) {
            if ( (this.analyticsGuard) != null) {
                this.analyticsGuard.logCaller();
            }

            // Clears streaming credentials. A later setToken, setVideoId, setOtp or
            // setPlaybackInfo sets offlinePlayback back to false, so the last call decides the
            // mode.
            this.mediaId = assetId;
            this.offlinePlayback = true;
            this.token = null;
            this.otp = null;
            this.playbackInfo = null;
            return this;
        }

        /**
         * Interprets the asset to be played in Offline mode. A check for valid token/otp & videoId is
         * performed and an {@link IllegalArgumentException} is thrown if not satisfied.
         * @return this {@link Builder}
         */
        public Builder enableOfflinePlayback() {
            if ((this.analyticsGuard) != null) {
                this.analyticsGuard.logCaller();
            }

            // Set before the checks, so it stays true even when this method throws.
            offlinePlayback = true;
            if (token != null && playbackInfo != null) {
                try {
                    // Unlike setOfflinePlayback, the token and playbackInfo are kept alongside the
                    // decoded mediaId.
                    mediaId = VdoUtils.decodeVideoId(playbackInfo);

                } catch (UnsupportedEncodingException | JSONException ignored) {
                    throw new IllegalArgumentException("Invalid playback info");
                }
            } else {
                throw new IllegalArgumentException("token/otp and videoId/playbackInfo is required to enable offline playback");
            }
            return this;
        }

        /**
         * @param preferredLanguage used to configure language track for playback
         * @return this {@link Builder}
         */
        public Builder setPreferredCaptionsLanguage(String preferredLanguage) {
            if( (this.analyticsGuard) != null) {
                this.analyticsGuard.logCaller();
            }

            this.preferredCaptionsLanguage = preferredLanguage;
            return this;
        }

        /**
         * Configures id for players created via dashboard.
         * @param customPlayerId identifier for customized view
         * @return this {@link Builder}
         */
        public Builder setCustomPlayer(String customPlayerId) {
            if ((this.analyticsGuard) != null) {
                this.analyticsGuard.logCaller();
            }

            // setCustomPlayer and setPlayerConfig write the same field, so the later call wins.
            this.customPlayerId = customPlayerId;
            return this;
        }

        /**
         * Configures id for players created via dashboard.
         * @param customPlayerId identifier for customized view
         * @return this {@link Builder}
         */
        public Builder setPlayerConfig(String customPlayerId) {
            if ((this.analyticsGuard) != null) {
                this.analyticsGuard.logCaller();
            }

            this.customPlayerId = customPlayerId;
            return this;
        }

        /**
         * @param startTimeMs video clip values to start playback
         * @param endTimeMs denote video clip values to end playback
         * @return this {@link Builder}
         */
        public Builder setClips(int startTimeMs, int endTimeMs) {
            if( (this.analyticsGuard) != null) {
                this.analyticsGuard.logCaller();
            }

            // Not checked here. build throws if start < 0, end <= 0 or start >= end.
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            return this;
        }

        /**
         * @param resumeTimeMs resume time for playing video
         * @return this {@link Builder}
         */
        public Builder setResumeTime(int resumeTimeMs) {
            if (this.analyticsGuard != null) {
                this.analyticsGuard.logCaller();
            }

            // No range check; Integer.MIN_VALUE is the default.
            this.resumeTimeMs = resumeTimeMs;
            return this;
        }

        /**
         * Configures auto play initialization for the player.
         * @param autoplay to indicate auto playing in the player
         * @return this {@link Builder}
         */
        public Builder setAutoplay(boolean autoplay) {
            if ((this.analyticsGuard) != null) {
                this.analyticsGuard.logCaller();
            }

            this.autoplay = autoplay;
            return this;
        }

        /**
         * @param forceLowestBitrate provide lowest bit rate for playing video
         * @return this {@link Builder}
         */
        public Builder setForceLowestBitrate(boolean forceLowestBitrate) {
            if ((this.analyticsGuard) != null) {
                this.analyticsGuard.logCaller();
            }

            this.forceLowestBitrate = forceLowestBitrate;
            return this;
        }

        /**
         * @param forceHighestSupportedBitrate provide highest bit rate for playing video
         * @return this {@link Builder}
         */
        public Builder setForceHighestSupportedBitrate(boolean forceHighestSupportedBitrate) {
            if ((this.analyticsGuard) != null) {
                this.analyticsGuard.logCaller();
            }

            this.forceHighestSupportedBitrate = forceHighestSupportedBitrate;
            return this;
        }

        /**
         * @param maxVideoBitrateKbps maximum video bit rate permissible when playing videos
         * @return this {@link Builder}
         */
        public Builder setMaxVideoBitrateKbps(int maxVideoBitrateKbps) {
            if ((this.analyticsGuard) != null) {
                this.analyticsGuard.logCaller();
            }

            // No range check; the default Integer.MAX_VALUE leaves the bitrate uncapped.
            this.maxVideoBitrateKbps = maxVideoBitrateKbps;
            return this;
        }

        /**
         * @param bufferingGoalMs video buffering duration
         * @return this {@link Builder}
         */
        public Builder setBufferingGoalMs(int bufferingGoalMs) {
            if ((this.analyticsGuard) != null) {
                this.analyticsGuard.logCaller();
            }

            this.bufferingGoalMs = bufferingGoalMs;
            return this;
        }

        /**
         * @param techOverride applied techniques for video playback
         * @return this {@link Builder}
         */
        public Builder setTechOverride(String[] techOverride) {
            if ((this.analyticsGuard) != null) {
                this.analyticsGuard.logCaller();
            }

            // null becomes an empty array, because getBuilder copies techOverride using its
            // length.
            this.techOverride = (techOverride == null) ? new String[0] : techOverride;
            return this;
        }

        /**
         * @param disableAnalytics sets whether streaming analytics is enabled or not for playback
         * @return this {@link Builder}
         */
        public Builder setDisableAnalytics(boolean disableAnalytics) {
            if ((this.analyticsGuard) != null) {
                this.analyticsGuard.logCaller();
            }

            this.disableAnalytics = disableAnalytics;
            return this;
        }

        /**
         * Allows control of ADB debugging behaviour.
         * Default value allows for debugging; set to false to disable while using this SDK.
         * @param allowAdbDebugging defines debugging behaviour while using this SDK
         */
        public Builder setAllowAdbDebugging(boolean allowAdbDebugging) {
            if ((this.analyticsGuard) != null) {
                this.analyticsGuard.logCaller();
            }

            this.allowAdbDebugging = allowAdbDebugging;
            return this;
        }

        /**
         * Enables automatic resume of playback at the point of last closure rather than manual.
         * The default behavior will be restricted to manually loading a media asset that was played
         * previously.
         */
        public Builder enableAutoResume() {
            if ((this.analyticsGuard) != null) {
                this.analyticsGuard.logCaller();
            }

            this.isAutoResumeEnabled = true;
            return this;
        }

        /**
         * @deprecated use {@link #setToken(String)} instead
         */
        @Deprecated
        public Builder setOtp(String otp) {

            if ((this.analyticsGuard) != null) {
                this.analyticsGuard.logCaller();
            }

            // Same effect as setToken.
            this.otp = otp;
            this.token = otp;
            this.offlinePlayback = false;
            return this;
        }

        /**
         * @deprecated use {@link #setVideoId(String)} instead
         */
        @Deprecated
        public Builder setPlaybackInfo(String playbackInfo) {

            if ((this.analyticsGuard) != null) {
                this.analyticsGuard.logCaller();
            }

            // Stored as given, without the encoding that setVideoId applies.
            this.playbackInfo = playbackInfo;
            this.offlinePlayback = false;
            return this;
        }

        /**
         * Replaces the configuration map of parameters
         * @param configHashMap for additional settings
         * @return current instance of builder
         */
        public Builder updateConfig(HashMap<String, Object> configHashMap) {
            if( (this.analyticsGuard) != null) {
                this.analyticsGuard.logCaller();
            }

            // A null argument is ignored and the current map is kept.
            if (configHashMap != null) {
                this.configMap = configHashMap;
            }
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VdoInitParams that = (VdoInitParams) o;

        // playerConfigId is not compared; objects built by the constructor always hold it equal to
        // customPlayerId.
        return (offlinePlayback == that.offlinePlayback &&
                VdoUtils.isEqual(token, that.token) &&
                VdoUtils.isEqual(otp, that.otp) &&
                VdoUtils.isEqual(playbackInfo, that.playbackInfo) &&
                VdoUtils.isEqual(preferredCaptionsLanguage, that.preferredCaptionsLanguage) &&
                VdoUtils.isEqual(mediaId, that.mediaId) &&
                startTimeMs == that.startTimeMs &&
                endTimeMs == that.endTimeMs &&
                resumeTimeMs == that.resumeTimeMs &&
                autoplay == that.autoplay &&
                forceLowestBitrate == that.forceLowestBitrate &&
                forceHighestSupportedBitrate == that.forceHighestSupportedBitrate &&
                maxVideoBitrateKbps == that.maxVideoBitrateKbps &&
                bufferingGoalMs == that.bufferingGoalMs &&
                Arrays.equals(techOverride, that.techOverride) &&
                disableAnalytics == that.disableAnalytics &&
                allowAdbDebugging == that.allowAdbDebugging &&
                isAutoResumeEnabled == that.isAutoResumeEnabled &&
                configMap.equals(that.configMap) &&
                VdoUtils.isEqual(customPlayerId, that.customPlayerId));
    }

    @Override
    public int hashCode() {
        // Arrays go through Arrays.hashCode below, matching the content comparison by
        // Arrays.equals in equals.
        int result = Objects.hash(token, otp, playbackInfo, preferredCaptionsLanguage, offlinePlayback, mediaId,
                startTimeMs, endTimeMs, resumeTimeMs, autoplay, forceLowestBitrate, forceHighestSupportedBitrate,
                maxVideoBitrateKbps, bufferingGoalMs, disableAnalytics, allowAdbDebugging, isAutoResumeEnabled,
                configMap, customPlayerId, playerConfigId);
        // Folds in the array's content hash in the usual 31-multiplier way.
        result = 31 * result + Arrays.hashCode(techOverride);
        return result;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(otp);
        dest.writeString(playbackInfo);
        dest.writeString(preferredCaptionsLanguage);
        dest.writeInt(offlinePlayback ? 1 : 0);
        dest.writeString(mediaId);
        dest.writeInt(startTimeMs);
        dest.writeInt(endTimeMs);
        dest.writeInt(resumeTimeMs);
        dest.writeInt(autoplay ? 1 : 0);
        dest.writeInt(forceLowestBitrate ? 1 : 0);
        dest.writeInt(forceHighestSupportedBitrate ? 1 : 0);
        dest.writeInt(maxVideoBitrateKbps);
        dest.writeInt(bufferingGoalMs);
        dest.writeStringArray(techOverride);
        dest.writeInt(disableAnalytics ? 1 : 0);
        dest.writeInt(allowAdbDebugging ? 1 : 0);
        dest.writeInt(isAutoResumeEnabled ? 1 : 0);
        dest.writeString(customPlayerId);
        dest.writeString(playerConfigId);
        // Every value in configMap must be Serializable, or writeSerializable fails at runtime.
        dest.writeSerializable(configMap);
    }

    /**
     * Required by Parcelable to rebuild instances through the Parcel constructor.
     */
    public static final Creator<VdoInitParams> CREATOR = new Creator<VdoInitParams>() {
        @Override
        public VdoInitParams createFromParcel(Parcel in) {
            return new VdoInitParams(in);
        }

        @Override
        public VdoInitParams[] newArray(int size) {
            return new VdoInitParams[size];
        }
    };
}
