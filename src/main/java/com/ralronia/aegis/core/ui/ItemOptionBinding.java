/*
 * Binds one options-sheet row. inflate creates the row layout and passes it to bind, which finds
 * the icon and title views by id and keeps them with the root in a final holder. Callers then read
 * icon and textTitle directly and use getRoot as the row's view. A layout without either child, or
 * whose root is not a LinearLayout, fails in bind rather than later.
 */
package com.ralronia.aegis.core.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralronia.aegis.R;

/** View binding for one row of the options sheet (vdo_item_option). */
public final class ItemOptionBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ImageView icon;
    public final TextView textTitle;

    private ItemOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
                              @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.icon = icon;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that the parent only supplies layout params. Attaching is done by
        // hand just below, and only when a parent exists.
        View root = inflater.inflate(R.layout.vdo_item_option, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionBinding bind(@NonNull View rootView) {
        // id is reused to name the lookup that failed: a missing icon names icon, and otherwise
        // the message names text_title.
        int id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle != null) {
                return new ItemOptionBinding((LinearLayout) rootView, icon, textTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
