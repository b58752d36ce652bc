/*
 * Inflates R.layout.fragment_reader and binds two required children, a ComposeView and a
 * FragmentContainerView, under a FrameLayout root. Both inflate overloads go through bind, which
 * either returns a complete binding or throws, so a caller never gets a binding with a null child.
 */
package app.di_v.simple_epub_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di_v.simple_epub_reader.R;

public final class FragmentReaderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ComposeView compose;

  public final FragmentContainerView fragmentReaderContainer;

  private FragmentReaderBinding(FrameLayout rootView, ComposeView compose,
      FragmentContainerView fragmentReaderContainer) {
    this.rootView = rootView;
    this.compose = compose;
    this.fragmentReaderContainer = fragmentReaderContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentReaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentReaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReaderBinding bind(View rootView) {
    // id holds the ID of the lookup in progress, so after a break it names the view that was
    // missing.
    int id;
    // Breaking out of this labeled block skips the return and drops to the error path below, so
    // only a full match reaches the return.
    missingId: {
      id = R.id.compose;
      ComposeView compose = ViewBindings.findChildViewById(rootView, id);
      if (compose == null) {
        break missingId;
      }

      // The lookups run in order, so if both children are missing the error names compose.
      id = R.id.fragment_reader_container;
      FragmentContainerView fragmentReaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReaderContainer == null) {
        break missingId;
      }

      return new FragmentReaderBinding((FrameLayout) rootView, compose, fragmentReaderContainer);
    }
    // getResourceName turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
