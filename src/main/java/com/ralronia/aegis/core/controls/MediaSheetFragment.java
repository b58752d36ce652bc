/*
 * Builds a vertical list of saved downloads inside a bottom sheet and removes a download when its
 * row is tapped. onCreateView reads the playing media id from the arguments and the ids
 * ErrorReporter holds, then asks VdoDownloadManager for the saved items. show filters those items
 * and adds one tappable row for each. The list field is shared between these steps and is cleared
 * in onDestroyView, so rows are only added while the view exists.
 */
package com.ralronia.aegis.core.controls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralronia.aegis.core.download.DownloadComponents;
import com.ralronia.aegis.core.license.ErrorReporter;
import com.ralronia.aegis.offline.DownloadStatus;
import com.ralronia.aegis.offline.VdoDownloadManager;

import java.util.List;

/**
 * The "clear storage" sheet: lists the saved media this app no longer knows (other than the one
 * playing, "current_playing_media_id") and deletes one when it is tapped.
 */
public class MediaSheetFragment extends BottomSheetDialogFragment {

    private LinearLayout list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // This is 16 dp in pixels, truncated: at density 2.0 it pads 32 px on each side.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        list.setPadding(pad, pad, pad, pad);
        // Without arguments, current is null, so no row is held back as playing.
        String current = getArguments() != null ? getArguments().getString("current_playing_media_id") : null;
        List<String> known = ErrorReporter.getInstance(requireContext()).getKnownMediaIds();
        VdoDownloadManager.getInstance(requireContext())
                .getSavedMediaItems(new VdoDownloadManager.Query(), statuses -> show(statuses, current, known));
        return list;
    }

    private void show(List<DownloadStatus> statuses, String current, List<String> known) {
        // The saved items arrive through a callback; once onDestroyView has cleared list, the
        // results are dropped.
        if (list == null) return;
        for (DownloadStatus status : statuses) {
            String id = status.mediaInfo.mediaId;
            // Ids that match the playing media or any stored offline entry are left out, so only
            // downloads the local store does not know are offered.
            if (id.equals(current) || known.contains(id)) continue;
            TextView row = new TextView(requireContext());
            row.setText(status.mediaInfo.title != null && !status.mediaInfo.title.isEmpty()
                    ? status.mediaInfo.title : id);
            row.setPadding(0, 24, 0, 24);
            row.setOnClickListener(v -> {
                // Removal goes through the shared DownloadTracker. The row is taken away only when
                // that call does not throw; on an IOException the row stays and shows the
                // exception's message in place of its title.
                try {
                    DownloadComponents.getDownloadTracker(requireContext()).removeDownload(id);
                    list.removeView(row);
                } catch (java.io.IOException e) {
                    row.setText(e.getMessage());
                }
            });
            list.addView(row);
        }
    }

    @Override
    public void onDestroyView() {
        list = null;
        super.onDestroyView();
    }
}
