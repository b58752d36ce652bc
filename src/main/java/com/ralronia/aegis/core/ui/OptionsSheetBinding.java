/*
 * Binds the options sheet layout, whose only required child is the RecyclerView list. inflate
 * builds the view tree unattached and passes it to bind, which checks for the list and keeps it
 * together with the LinearLayout root.
 */
package com.ralronia.aegis.core.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralronia.aegis.R;

/** View binding for the options sheet layout (vdo_options_sheet). */
public final class OptionsSheetBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final RecyclerView list;

    private OptionsSheetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionsSheetBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. The parent only lends layout params, and
        // the view is added by hand below when asked.
        View root = inflater.inflate(R.layout.vdo_options_sheet, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionsSheetBinding bind(@NonNull View rootView) {
        RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.list));
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new OptionsSheetBinding((LinearLayout) rootView, list);
    }
}
