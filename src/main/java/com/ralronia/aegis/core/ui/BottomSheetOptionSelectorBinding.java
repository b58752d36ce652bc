/*
 * Gives typed access to the views of one bottom-sheet layout that holds audio and video radio
 * groups, a download button, a close button, a progress area and several text views. inflate
 * builds the view tree from the layout resource and hands it to bind. bind looks up every required
 * child by id and throws on the first one that is missing. The constructor is private, so these
 * two factories are the only way to get an instance. Callers then use the public fields and
 * getRoot.
 */
package com.ralronia.aegis.core.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralronia.aegis.R;

public final class BottomSheetOptionSelectorBinding implements ViewBinding {

    /**
     * The view passed to bind, kept private and exposed only through getRoot. It is distinct from
     * rootLayout, which is a separate view found by id beneath it.
     */
    private final LinearLayout rootView;
    public final AppCompatImageButton closeButton;
    public final AppCompatButton downloadButton;
    public final LinearLayout progressLayout;
    public final RadioGroup audioGroup;
    public final RadioGroup videoGroup;
    public final LinearLayout rootLayout;
    public final ScrollView scrollView;
    public final AppCompatTextView audioTracksText;
    public final AppCompatTextView msgText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView videoTracksText;

    private BottomSheetOptionSelectorBinding(@NonNull LinearLayout rootView,
                                             AppCompatImageButton closeButton,
                                             AppCompatButton downloadButton,
                                             LinearLayout progressLayout,
                                             RadioGroup audioGroup,
                                             RadioGroup videoGroup,
                                             LinearLayout rootLayout,
                                             ScrollView scrollView,
                                             AppCompatTextView audioTracksText,
                                             AppCompatTextView msgText,
                                             AppCompatTextView titleText,
                                             AppCompatTextView videoTracksText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.downloadButton = downloadButton;
        this.progressLayout = progressLayout;
        this.audioGroup = audioGroup;
        this.videoGroup = videoGroup;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.audioTracksText = audioTracksText;
        this.msgText = msgText;
        this.titleText = titleText;
        this.videoTracksText = videoTracksText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetOptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                           @NonNull ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params while still
        // returning the layout's own root view rather than the parent. That is why the view is
        // added to the parent separately when attachToParent is true.
        View root = inflater.inflate(R.layout.vdo_fragment_bottomsheet_option_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetOptionSelectorBinding bind(@NonNull View root) {
        // The id variable is reassigned before each lookup so that the failure message names the
        // exact view that was not found. Lookups run in a fixed order and stop at the first
        // missing view, so only one id is reported even if several are absent.
        int id = R.id.btn_close;
        AppCompatImageButton closeButton = ViewBindings.findChildViewById(root, id);
        if (closeButton == null) {
            throw missingId(id, root);
        }

        id = R.id.btn_download;
        AppCompatButton downloadButton = ViewBindings.findChildViewById(root, id);
        if (downloadButton == null) {
            throw missingId(id, root);
        }

        id = R.id.llProgress;
        LinearLayout progressLayout = ViewBindings.findChildViewById(root, id);
        if (progressLayout == null) {
            throw missingId(id, root);
        }

        id = R.id.rg_audio;
        RadioGroup audioGroup = ViewBindings.findChildViewById(root, id);
        if (audioGroup == null) {
            throw missingId(id, root);
        }

        id = R.id.rg_video;
        RadioGroup videoGroup = ViewBindings.findChildViewById(root, id);
        if (videoGroup == null) {
            throw missingId(id, root);
        }

        id = R.id.root;
        LinearLayout rootLayout = ViewBindings.findChildViewById(root, id);
        if (rootLayout == null) {
            throw missingId(id, root);
        }

        id = R.id.scroll_view;
        ScrollView scrollView = ViewBindings.findChildViewById(root, id);
        if (scrollView == null) {
            throw missingId(id, root);
        }

        id = R.id.tv_audio_tracks;
        AppCompatTextView audioTracksText = ViewBindings.findChildViewById(root, id);
        if (audioTracksText == null) {
            throw missingId(id, root);
        }

        id = R.id.tv_msg;
        AppCompatTextView msgText = ViewBindings.findChildViewById(root, id);
        if (msgText == null) {
            throw missingId(id, root);
        }

        id = R.id.tv_title;
        AppCompatTextView titleText = ViewBindings.findChildViewById(root, id);
        if (titleText == null) {
            throw missingId(id, root);
        }

        id = R.id.tv_video_tracks;
        AppCompatTextView videoTracksText = ViewBindings.findChildViewById(root, id);
        if (videoTracksText == null) {
            throw missingId(id, root);
        }

        // The root must be a LinearLayout. Any other view type fails here with ClassCastException,
        // after all the id lookups have already passed.
        return new BottomSheetOptionSelectorBinding(
                (LinearLayout) root,
                closeButton,
                downloadButton,
                progressLayout,
                audioGroup,
                videoGroup,
                rootLayout,
                scrollView,
                audioTracksText,
                msgText,
                titleText,
                videoTracksText);
    }

    /**
     * Returns the exception instead of throwing it, so call sites write throw missingId(...) and
     * the compiler sees each failing branch end there. The message carries the full resource name
     * of the id in package:type/entry form, not just the number.
     */
    @NonNull
    private static NullPointerException missingId(int id, @NonNull View view) {
        String message = "Missing required view with ID: " + view.getResources().getResourceName(id);
        return new NullPointerException(message);
    }
}
