/*
 * Subclasses the Cast SDK's MiniControllerFragment, and onCreateView only delegates to the parent,
 * so the view and its behavior are those of the base fragment.
 */
package com.ralronia.aegis.cast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment

class CustomMiniControllerFragment : MiniControllerFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
