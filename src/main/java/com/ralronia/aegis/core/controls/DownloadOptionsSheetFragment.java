package com.ralronia.aegis.core.controls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralronia.aegis.R;
import com.ralronia.aegis.core.ui.BottomSheetOptionSelectorBinding;
import com.ralronia.aegis.media.ErrorDescription;
import com.ralronia.aegis.media.Track;
import com.ralronia.aegis.offline.DownloadOptions;
import com.ralronia.aegis.offline.OptionsDownloader;
import com.ralronia.aegis.ui.view.VdoPlayerUIFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The "save offline" sheet: fetches what can be downloaded of the video, lets the viewer pick one
 * video and one audio track, and hands the choice to the listener.
 */
public class DownloadOptionsSheetFragment extends BottomSheetDialogFragment {

    /** Gets the options, the chosen track indices and whether to download with a licence. */
    public interface DownloadOptionsListener {
        void onSelected(@NonNull DownloadOptions options, @NonNull int[] selectedIndexes, boolean enqueue);
    }

    private final String token;
    private final String playbackInfo;
    private final String customPlayerId;
    private final DownloadOptionsListener listener;
    private final VdoPlayerUIFragment.OfflineSavedListenerV2 savedListenerV2;
    private final VdoPlayerUIFragment.OfflineSavedListener savedListener;
    private OptionsDownloader downloader;
    private BottomSheetOptionSelectorBinding binding;

    public DownloadOptionsSheetFragment(String token, String playbackInfo, String customPlayerId,
            DownloadOptionsListener listener,
            VdoPlayerUIFragment.OfflineSavedListenerV2 savedListenerV2,
            VdoPlayerUIFragment.OfflineSavedListener savedListener) {
        this.token = token;
        this.playbackInfo = playbackInfo;
        this.customPlayerId = customPlayerId;
        this.listener = listener;
        this.savedListenerV2 = savedListenerV2;
        this.savedListener = savedListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.vdo_fragment_bottomsheet_option_selector, container, false);
        binding = BottomSheetOptionSelectorBinding.bind(root);
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.downloadButton.setEnabled(false);
        binding.progressLayout.setVisibility(View.VISIBLE);
        downloader = new OptionsDownloader(requireContext());
        downloader.downloadOptionsWithOtp(token, playbackInfo, customPlayerId, new OptionsDownloader.Callback() {
            @Override
            public void onOptionsReceived(DownloadOptions options) {
                if (binding != null) showOptions(options);
            }

            @Override
            public void onOptionsNotReceived(ErrorDescription error) {
                if (binding == null) return;
                binding.progressLayout.setVisibility(View.GONE);
                binding.msgText.setVisibility(View.VISIBLE);
                binding.msgText.setText("Error: " + error.errorCode + ". " + error.errorMsg);
            }
        });
        return root;
    }

    private void showOptions(DownloadOptions options) {
        binding.progressLayout.setVisibility(View.GONE);
        if (options.mediaInfo != null) binding.titleText.setText(options.mediaInfo.title);
        List<Integer> videoIndices = new ArrayList<>();
        List<Integer> audioIndices = new ArrayList<>();
        for (int i = 0; i < options.availableTracks.length; i++) {
            Track t = options.availableTracks[i];
            if (t.type == Track.TYPE_VIDEO) addChoice(binding.videoGroup, videoIndices, i,
                    t.height > 0 ? t.height + "p (" + t.bitrate / 1000 + " kbps)" : t.bitrate / 1000 + " kbps");
            else if (t.type == Track.TYPE_AUDIO) addChoice(binding.audioGroup, audioIndices, i,
                    (t.language != null ? t.language + " " : "") + t.bitrate / 1000 + " kbps");
        }
        binding.videoTracksText.setVisibility(videoIndices.isEmpty() ? View.GONE : View.VISIBLE);
        binding.audioTracksText.setVisibility(audioIndices.isEmpty() ? View.GONE : View.VISIBLE);
        binding.downloadButton.setEnabled(true);
        binding.downloadButton.setOnClickListener(v -> {
            List<Integer> chosen = new ArrayList<>();
            addChecked(binding.videoGroup, chosen);
            addChecked(binding.audioGroup, chosen);
            int[] indices = new int[chosen.size()];
            for (int i = 0; i < indices.length; i++) indices[i] = chosen.get(i);
            listener.onSelected(options, indices, true);
            dismiss();
        });
    }

    private void addChoice(RadioGroup group, List<Integer> indices, int trackIndex, String label) {
        RadioButton button = new RadioButton(requireContext());
        button.setText(label);
        button.setTag(trackIndex);
        button.setId(View.generateViewId());
        group.addView(button);
        if (indices.isEmpty()) group.check(button.getId());
        indices.add(trackIndex);
    }

    private static void addChecked(RadioGroup group, List<Integer> chosen) {
        View checked = group.findViewById(group.getCheckedRadioButtonId());
        if (checked != null) chosen.add((Integer) checked.getTag());
    }

    @Override
    public void onDestroyView() {
        if (downloader != null) downloader.cancel();
        binding = null;
        super.onDestroyView();
    }
}
