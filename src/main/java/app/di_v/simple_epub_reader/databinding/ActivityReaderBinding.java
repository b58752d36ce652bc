/*
 * Inflates R.layout.activity_reader and wraps its root, a single FrameLayout with no child
 * lookups. The one-argument inflate forwards with no parent, the three-argument one inflates and
 * optionally attaches, and both end in bind.
 */
package app.di_v.simple_epub_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.di_v.simple_epub_reader.R;

public final class ActivityReaderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout activityContainer;

  private ActivityReaderBinding(FrameLayout rootView,
      FrameLayout activityContainer) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityReaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityReaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the inflated root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityReaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as activityContainer, so both fields hold one view, and a root that is not
    // a FrameLayout throws ClassCastException.
    FrameLayout activityContainer = (FrameLayout) rootView;

    return new ActivityReaderBinding((FrameLayout) rootView, activityContainer);
  }
}
