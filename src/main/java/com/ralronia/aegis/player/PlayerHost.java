package com.ralronia.aegis.player;

import androidx.annotation.IntDef;

import com.ralronia.aegis.media.ErrorDescription;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * VdoPlayer container view that hosts the player instance.
 */
public interface PlayerHost {

    /**
     * Registers a listener for the success and failure callbacks of InitializationListener. Until
     * success is reported, getPlayer throws PlayerHostNotReadyException. Listeners added here are
     * separate from the one passed to initialize.
     */
    void addInitializationListener(InitializationListener listener);

    /**
     * Counterpart of addInitializationListener; pass the same instance that was added.
     */
    void removeInitializationListener(InitializationListener listener);

    /**
     * Gets the {@link VdoPlayer} instance.
     * <p>The returned player is initialized and ready for use with this {@code PlayerHost}.
     *
     * @return the player instance
     * @throws PlayerHostNotReadyException if the player is not ready for use, i.e. either not yet
     *                                     initialized or the initialization failed.
     */
    VdoPlayer getPlayer() throws PlayerHostNotReadyException;

    /**
     * Sets the player size to any given fixed resolution.
     */
    int RESIZE_MODE_FIT = 0;

    /**
     * Sets the player width to match the parent view width, and the player height to the matching
     * fraction of this width.
     */
    int RESIZE_MODE_FIXED_WIDTH = 1;

    /**
     * Sets the player height to match the parent view height, and the player width to the matching
     * fraction of this height.
     */
    int RESIZE_MODE_FIXED_HEIGHT = 2;

    /**
     * Sets the player size to fill the parent view. This may increase the player width or height to
     * meet the parent’s bounds.
     */
    int RESIZE_MODE_FILL = 3;

    /**
     * Sets the player size to fill the parent view by cropping the excess of scaled player height or
     * width. This may result in some of the player being clipped but will maintain the player's
     * aspect ratio.
     */
    int RESIZE_MODE_ZOOM = 4;

    /**
     * Defines possible mode/strategy to be used for resizing player video.
     *
     * <p>Resize modes include the following:
     * <ul>
     * <li>{@link #RESIZE_MODE_FIT}.
     * <li>{@link #RESIZE_MODE_FIXED_WIDTH}.
     * <li>{@link #RESIZE_MODE_FIXED_HEIGHT}.
     * <li>{@link #RESIZE_MODE_FILL}.
     * <li>{@link #RESIZE_MODE_ZOOM}.
     * </ul>
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RESIZE_MODE_FIT, RESIZE_MODE_FIXED_WIDTH, RESIZE_MODE_FIXED_HEIGHT, RESIZE_MODE_FILL, RESIZE_MODE_ZOOM})
    @interface ResizeMode {
    }

    /**
     * Sets a parent's size to "MATCH_PARENT" and hence is rarely recommended to use.
     */
    int VIDEO_STRETCH_MODE_STRETCH_TO_FIT = 2;

    /**
     * Indicate the aspect ratio
     */
    int VIDEO_STRETCH_MODE_MAINTAIN_ASPECT_RATIO = 1;

    /**
     * Indicate PlayerHost is not in ready state when trying to retrieve the Player from the host.
     */
    class PlayerHostNotReadyException extends Exception {
    }

    /**
     * Callback listener to notify on initialization success or failure.
     */
    interface InitializationListener {
        /**
         * Called upon successfully initializing the VdoPlayer and it's ready for playback through
         * {@link #getPlayer()}.
         */
        void onInitializationSuccess(PlayerHost playerHost, VdoPlayer player, boolean wasRestored);

        /**
         * Called upon any failure while initializing the player and it's not valid for use.
         */
        void onInitializationFailure(PlayerHost playerHost, ErrorDescription errorDescription);
    }

    /**
     * Triggers the initialization for VdoPlayer with the given listener.
     *
     * @param listener {@link InitializationListener}
     */
    void initialize(InitializationListener listener);

}
