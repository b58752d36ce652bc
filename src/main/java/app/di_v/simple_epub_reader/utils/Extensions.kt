/*
 * View and window helpers for Fragments and Activities: a property delegate bound to the
 * Fragment's view lifecycle, switches for the system bars, and padding that keeps content clear of
 * them.
 */
package app.di_v.simple_epub_reader.utils

import android.app.Activity
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Fragment property that lives as long as the Fragment's view: it is dropped when the view is
 * destroyed, so a view binding does not outlive its views.
 */
fun <T : Any> Fragment.viewLifecycle(): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {

        private var value: T? = null

        init {
            // Observed with the Fragment as owner; each new view lifecycle gets this observer, so
            // the value is cleared whenever one of the Fragment's views is destroyed.
            viewLifecycleOwnerLiveData.observe(this@viewLifecycle) { owner ->
                owner?.lifecycle?.addObserver(this)
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            value = null
        }

        // Throws before the first set and after the view is destroyed.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            value ?: throw IllegalStateException("${property.name} is read outside the view's lifetime.")

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            this.value = value
        }
    }

/**
 * A new controller on each access, all acting on the same window.
 */
private val Activity.insetsController: WindowInsetsControllerCompat
    get() = WindowInsetsControllerCompat(window, window.decorView)

/** Hides the status and navigation bars; a swipe from an edge shows them for a while. */
fun Activity.hideSystemUi() {
    // Set before hiding, so a swipe brings the bars back only transiently.
    insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    insetsController.hide(WindowInsetsCompat.Type.systemBars())
}

fun Activity.showSystemUi() {
    insetsController.show(WindowInsetsCompat.Type.systemBars())
}

fun Activity.toggleSystemUi() {
    // Without root insets, as before the decor view is attached, the bars count as visible and get
    // hidden.
    val visible = ViewCompat.getRootWindowInsets(window.decorView)
        ?.isVisible(WindowInsetsCompat.Type.systemBars()) ?: true
    if (visible) hideSystemUi() else showSystemUi()
}

/** Pads the view so that its content stays clear of the system bars and the action bar. */
fun View.padSystemUi(insets: WindowInsets, activity: AppCompatActivity) {
    val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, this)
        .getInsets(WindowInsetsCompat.Type.systemBars())
    // In pixels, e.g. a 24 px status bar and a 56 px action bar give 80 px of top padding; no
    // action bar adds 0.
    setPadding(bars.left, bars.top + (activity.supportActionBar?.height ?: 0), bars.right, bars.bottom)
}

fun View.clearPadding() {
    // Undoes padSystemUi.
    setPadding(0, 0, 0, 0)
}
