// Stand-in for the Cast framework's ready-made screens (com.google.android.gms.cast.framework.media.widget), which
// no registry here serves: the expanded controller activity and the mini controller fragment, as plain
// AppCompat/Fragment bases holding a UIMediaController. With no Cast session on this host they show no media.
package com.google.android.gms.cast.framework.media.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.gms.cast.framework.media.UIMediaController

open class ExpandedControllerActivity : AppCompatActivity() {
    lateinit var uiMediaController: UIMediaController
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uiMediaController = UIMediaController(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean = super.onCreateOptionsMenu(menu)

    override fun onDestroy() {
        uiMediaController.dispose()
        super.onDestroy()
    }
}

open class MiniControllerFragment : Fragment() {
    /**
     * An empty view that stays hidden; the Cast framework's mini controller shows the current
     * media's controls.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { visibility = View.GONE }
}
