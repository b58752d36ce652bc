package com.ralronia.aegis.player;

import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.MediaInfo;
import com.ralronia.aegis.media.PlayerOption;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.player.internal.subtitle.SubtitleSearchListener;
import com.ralronia.aegis.player.internal.util.AutoResumeCallback;

/**
 * VdoPlayer interface. Controls playback, reports playback state and errors.
 * <p/>
 * Obtain an instance of this interface from a {@link VdoPlayerView} after it has been initialized
 * successfully using {@link VdoPlayerView#initialize(PlayerHost.InitializationListener)}.
 */
public interface VdoPlayer {

    /**
     * Values for the int state reported by getPlaybackState and onPlayerStateChanged. Numbering
     * starts at 1, so 0 is never a state.
     */
    int STATE_IDLE = 1;

    int STATE_BUFFERING = 2;

    int STATE_READY = 3;

    int STATE_ENDED = 4;

    String TOTAL_PLAYED = "totalPlayed";

    String TOTAL_COVERED = "totalCovered";

    /**
     * Adds a listener to receive playback updates.
     *
     * @param playbackEventListener The listener.
     */
    void addPlaybackEventListener(PlaybackEventListener playbackEventListener);

    /**
     * Returns an array of tracks contained in the media.
     *
     * @return An array of tracks.
     */
    Track[] getAvailableTracks();

    /**
     * Returns the duration in milliseconds of buffered content starting from the current playback time.
     *
     * @return The duration in milliseconds of buffered content starting from the current
     * playback time.
     */
    long getBufferedTime();

    /**
     * Returns {@link MediaInfo} for the current player state.
     *
     * @return MediaInfo for the current player state.
     */
    MediaInfo getCurrentMedia();

    /**
     * Returns the current playback position in milliseconds.
     *
     * @return The current playback position in milliseconds.
     */
    long getCurrentTime();

    /**
     * Returns the duration of the current media in milliseconds.
     *
     * @return The duration of the current media in milliseconds.
     */
    long getDuration();

    /**
     * Whether playback will proceed when ready.
     *
     * @return the set value
     */
    boolean getPlayWhenReady();

    /**
     * Returns a player property for the given name.
     *
     * @param name property name
     * @return the player property for the given name
     */
    Object getPlaybackProperty(String name);

    /**
     * Returns the playback speed.
     *
     * @return playback speed
     */
    float getPlaybackSpeed();

    /**
     * Returns the player state value.
     *
     * @return player state value
     */
    int getPlaybackState();

    PlayerOption getPlayerOptions();

    /**
     * Returns the current selected tracks.
     *
     * @return The current selected tracks.
     * @see #getAvailableTracks()
     * @see #setSelectedTracks(Track[])
     */
    Track[] getSelectedTracks();

    /**
     * Whether adaptive video bitrate selection is supported.
     *
     * @return whether adaptive video bitrate selection is supported
     */
    boolean isAdaptive();

    /**
     * Whether playback speed control is supported.
     *
     * @return whether playback speed control is supported for the playing media
     */
    boolean isSpeedControlSupported();

    /**
     * Loads the content corresponding to the given {@code initParams}.
     *
     * @param initParams parameters specifying the content to load
     */
    void load(VdoInitParams initParams);

    /**
     * Destroys this {@code VdoPlayer} instance and frees up acquired resources.
     */
    void release();

    /**
     * Removes a listener for playback updates.
     *
     * @param playbackEventListener The listener.
     */
    void removePlaybackEventListener(PlaybackEventListener playbackEventListener);

    /**
     * Retries recently encountered errors.
     */
    void retry();

    /**
     * Searches for texts matching the {@code query} in the selected subtitle. Callback {@code listener}
     * is called with the results.
     *
     * @param query query text
     * @param listener callback
     */
    void searchInSelectedSubtitle(String query, SubtitleSearchListener listener);

    /**
     * Seek to a position specified as milliseconds from start.
     *
     * @param positionMillis The seek position.
     */
    void seekTo(long positionMillis);

    /**
     * Sets the callback for automatic resuming of playback.
     *
     * @param autoResumeCallback callback
     */
    void setAutoResumeCallback(AutoResumeCallback autoResumeCallback);

    /**
     * Sets whether playback should proceed when ready.
     * <p>
     * If the player is already in the ready state then this method can be used to pause and resume playback.
     *
     * @param playWhenReady whether playback will proceed when ready
     */
    void setPlayWhenReady(boolean playWhenReady);

    /**
     * Sets playback speed for the playing media.
     *
     * @param speed playback speed
     */
    void setPlaybackSpeed(float speed);

    /**
     * Sets the selected tracks for the playing media.
     *
     * @param newTracks selected tracks
     */
    void setSelectedTracks(Track[] newTracks);

    /**
     * Stops playback.
     */
    void stop();

    /**
     * Listener for events regarding the VdoPlayer.
     */
    interface PlaybackEventListener {

        /**
         * All times in this listener are milliseconds, in the same unit as getCurrentTime,
         * getDuration, getBufferedTime and seekTo.
         */
        void onBufferUpdate(long millisBuffered);

        /**
         * Both error callbacks carry the VdoInitParams of the content involved together with an
         * ErrorDescription. retry() acts on recently encountered errors.
         */
        void onError(VdoInitParams initParams, ErrorDescription description);

        void onLoadError(VdoInitParams initParams, ErrorDescription description);

        void onLoaded(VdoInitParams initParams);

        void onLoading(VdoInitParams initParams);

        void onMediaEnded(VdoInitParams initParams);

        void onPlaybackSpeedChanged(float speed);

        /**
         * playbackState is one of the STATE_ constants. playWhenReady is reported with it because
         * a player in STATE_READY plays or pauses only by this flag.
         */
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onProgress(long millis);

        void onSeekTo(long millis);

        /**
         * Receives the previous and the new selection together, in the same array form as
         * getSelectedTracks and setSelectedTracks.
         */
        void onTracksChanged(Track[] oldTracks, Track[] newTracks);

    }

}
