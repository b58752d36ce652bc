/*
 * Finds the video player's child views (a fragment container, a play button, a poster image and a
 * progress image) under a RelativeLayout root and holds them as fields. inflate() creates the
 * layout and hands it to bind(), which fails fast with the name of the first child it cannot find.
 */
package com.jalnevia.mindpower.feature.key.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnevia.mindpower.feature.key.R;

public final class ViewVideoPlayerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout fragmentContainer;

  public final ImageButton playButton;

  public final RelativeLayout playerRoot;

  public final ImageView posterView;

  public final ImageView progressBar;

  private ViewVideoPlayerBinding(RelativeLayout rootView,
      FrameLayout fragmentContainer, ImageButton playButton,
      RelativeLayout playerRoot, ImageView posterView,
      ImageView progressBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.playButton = playButton;
    this.playerRoot = playerRoot;
    this.posterView = posterView;
    this.progressBar = progressBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewVideoPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewVideoPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout itself rather than the parent, then
    // adds it to the parent, which must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewVideoPlayerBinding bind(View rootView) {
    // id holds the view id being looked up, so a missing child can be reported by name.
    int id;
    // Each lookup breaks out of this block at the first null result, leaving id on the view that
    // failed. For example, if the poster is absent, id holds poster_view and the error below names
    // it. Lookups run in field order, so only the first missing child is reported.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      // The player root is the passed view itself, not a looked-up child, so it is only cast.
      RelativeLayout playerRoot = (RelativeLayout) rootView;

      id = R.id.poster_view;
      ImageView posterView = ViewBindings.findChildViewById(rootView, id);
      if (posterView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewVideoPlayerBinding((RelativeLayout) rootView, fragmentContainer, playButton,
          playerRoot, posterView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
