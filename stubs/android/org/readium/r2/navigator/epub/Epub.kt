// Stand-in for the Readium EPUB navigator (org.readium.r2.navigator.epub: EpubNavigatorFactory,
// EpubNavigatorFragment, EpubPreferences, EpubSettings, EpubPreferencesEditor), which no registry here
// serves. The navigator is a Fragment showing the text of the current page (Publication's pages, one per
// position) in a TextView, moving page by page and across chapters, in the colours of its theme.
package org.readium.r2.navigator.epub

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.readium.r2.navigator.VisualNavigator
import org.readium.r2.navigator.preferences.Configurable
import org.readium.r2.navigator.preferences.Preference
import org.readium.r2.navigator.preferences.PreferencesEditor
import org.readium.r2.navigator.preferences.Theme
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

/**
 * This holds only a theme, whereas Readium's EpubPreferences also carries font, size, spacing and
 * layout preferences.
 */
data class EpubPreferences(val theme: Theme? = null) : Configurable.Preferences<EpubPreferences>

data class EpubSettings(val theme: Theme) : Configurable.Settings

class EpubPreferencesEditor(initialPreferences: EpubPreferences) : PreferencesEditor<EpubPreferences> {

    override var preferences: EpubPreferences = initialPreferences
        private set

    val theme: Preference<Theme> = object : Preference<Theme> {
        override val value: Theme? get() = preferences.theme

        override fun set(value: Theme?) {
            preferences = preferences.copy(theme = value)
        }
    }
}

class EpubNavigatorFactory(private val publication: Publication) {

    /** Makes the EpubNavigatorFragment of a fragment manager, opened at [initialLocator] (else the start). */
    fun createFragmentFactory(
        initialLocator: Locator?,
        initialPreferences: EpubPreferences,
        listener: VisualNavigator.Listener?,
    ): FragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
            if (className == EpubNavigatorFragment::class.java.name) {
                EpubNavigatorFragment(publication, initialLocator, initialPreferences, listener)
            } else {
                super.instantiate(classLoader, className)
            }
    }

    fun createPreferencesEditor(currentPreferences: EpubPreferences): EpubPreferencesEditor =
        EpubPreferencesEditor(currentPreferences)
}

/**
 * Readium's fragment renders each resource's HTML in a web view. This one shows plain page text
 * instead, and a page here is one entry of pages rather than one screenful.
 */
class EpubNavigatorFragment internal constructor(
    override val publication: Publication,
    initialLocator: Locator?,
    initialPreferences: EpubPreferences,
    private val listener: VisualNavigator.Listener?,
) : Fragment(), VisualNavigator, Configurable<EpubSettings, EpubPreferences> {

    private val pages = publication.pages

    private var index = initialLocator?.let { indexOf(it) } ?: 0

    private val _currentLocator = MutableStateFlow(pages.getOrNull(index)?.locator ?: Locator("", ""))
    override val currentLocator: StateFlow<Locator> = _currentLocator.asStateFlow()

    private val _settings = MutableStateFlow(settingsOf(initialPreferences))
    override val settings: StateFlow<EpubSettings> = _settings.asStateFlow()

    private var textView: TextView? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            textSize = 18f
            // Every touch is consumed, and only the lift of a finger reaches the listener as a
            // tap, so there is no scrolling or text selection inside the view.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) listener?.onTap(PointF(event.x, event.y))
                true
            }
            textView = this
            show()
        }

    override fun onDestroyView() {
        textView = null
        super.onDestroyView()
    }

    override fun go(locator: Locator): Boolean = indexOf(locator)?.let { moveTo(it) } ?: false

    override fun goForward(): Boolean = moveTo(index + 1)

    override fun goBackward(): Boolean = moveTo(index - 1)

    override fun submitPreferences(preferences: EpubPreferences) {
        _settings.value = settingsOf(preferences)
        show()
    }

    private fun settingsOf(preferences: EpubPreferences) = EpubSettings(theme = preferences.theme ?: Theme.LIGHT)

    private fun moveTo(i: Int): Boolean {
        if (i !in pages.indices) return false
        index = i
        _currentLocator.value = pages[i].locator
        show()
        return true
    }

    /** The page of the locator's resource on which its progression falls. */
    private fun indexOf(locator: Locator): Int? {
        val progression = locator.locations.progression ?: 0.0
        return pages.indices.lastOrNull {
            pages[it].locator.href == locator.href && (pages[it].locator.locations.progression ?: 0.0) <= progression
        }
    }

    private fun show() {
        val view = textView ?: return
        view.text = pages.getOrNull(index)?.text
        val (background, text) = when (settings.value.theme) {
            Theme.LIGHT -> Color.WHITE to Color.BLACK
            Theme.DARK -> Color.BLACK to Color.WHITE
            Theme.SEPIA -> Color.rgb(0xFA, 0xF4, 0xE8) to Color.rgb(0x12, 0x12, 0x12)
        }
        view.setBackgroundColor(background)
        view.setTextColor(text)
    }
}
