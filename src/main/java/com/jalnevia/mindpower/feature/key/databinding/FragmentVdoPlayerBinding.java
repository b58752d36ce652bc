/*
 * Wraps the inflated player fragment layout, whose root is a LinearLayout, and exposes only that
 * root; inflate() builds the view and bind() wraps a view that already exists.
 */
package com.jalnevia.mindpower.feature.key.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.jalnevia.mindpower.feature.key.R;

public final class FragmentVdoPlayerBinding implements ViewBinding {
  private final LinearLayout rootView;

  private FragmentVdoPlayerBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentVdoPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVdoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false so inflate returns the new layout rather than the parent, while the parent
    // still supplies layout params; attaching happens just below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vdo_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVdoPlayerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentVdoPlayerBinding((LinearLayout) rootView);
  }
}
