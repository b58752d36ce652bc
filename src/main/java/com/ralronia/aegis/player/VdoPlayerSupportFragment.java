/*
 * A fragment that hosts a VdoPlayerView and forwards PlayerHost calls to it. onStop reads the
 * view's last playback state into lastPlaybackState and then packs the view up, and onStart hands
 * that state back to the view once and clears it. restore does the same on demand, falling back to
 * the view's own last state. initialize and the listener methods expect onCreateView to have run,
 * while the rest cope with a missing view.
 */
package com.ralronia.aegis.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralronia.aegis.core.analytics.PlaybackSession;

/**
 * A fragment holding one {@link VdoPlayerView}. The player is packed up (its playback state kept)
 * when the fragment stops and restored from that state when it starts again.
 */
public class VdoPlayerSupportFragment extends Fragment implements PlayerHost {

    private VdoPlayerView playerView;
    private PlaybackState lastPlaybackState;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A new view is made each time the fragment's view is created, so state carried across
        // that lives only in lastPlaybackState.
        playerView = new VdoPlayerView(requireContext());
        return playerView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lastPlaybackState != null) {
            playerView.restore(lastPlaybackState);
            // Cleared so that a later start with no stop in between does not restore again.
            lastPlaybackState = null;
        }
    }

    @Override
    public void onStop() {
        if (playerView != null) {
            // The state is taken before packUp, so the snapshot shows the playback as it was
            // before packing.
            lastPlaybackState = playerView.getLastPlaybackState();
            playerView.packUp();
        }
        super.onStop();
    }

    /** Restores the playback that was packed up last (nothing when none was). */
    public void restore() {
        if (playerView != null) {
            playerView.restore(lastPlaybackState != null ? lastPlaybackState
                    : playerView.getLastPlaybackState());
            lastPlaybackState = null;
        }
    }

    public PlaybackSession getNewCSHandler() {
        return playerView != null ? playerView.getNewCSHandler() : null;
    }

    @Override
    public void addInitializationListener(InitializationListener listener) {
        // Throws NullPointerException if called before onCreateView, whereas getPlayer throws
        // PlayerHostNotReadyException instead.
        playerView.addInitializationListener(listener);
    }

    @Override
    public void removeInitializationListener(InitializationListener listener) {
        playerView.removeInitializationListener(listener);
    }

    @Override
    public VdoPlayer getPlayer() throws PlayerHostNotReadyException {
        if (playerView == null) throw new PlayerHostNotReadyException();
        return playerView.getPlayer();
    }

    @Override
    public void initialize(InitializationListener listener) {
        playerView.initialize(listener);
    }

    public void setResizeMode(int resizeMode) {
        if (playerView != null) playerView.setResizeMode(resizeMode);
    }

    public int getResizeMode() {
        // Without a view, RESIZE_MODE_FIT is reported, and the stretch mode getter reports 0.
        return playerView != null ? playerView.getResizeMode() : PlayerHost.RESIZE_MODE_FIT;
    }

    @SuppressWarnings("deprecation")
    public void setVideoStretchMode(int stretchMode) {
        if (playerView != null) playerView.setVideoStretchMode(stretchMode);
    }

    public int getVideoStretchMode() {
        return playerView != null ? playerView.getVideoStretchMode() : 0;
    }

    public void setAspectRatio(float aspectRatio) {
        if (playerView != null) playerView.setAspectRatio(aspectRatio);
    }
}
