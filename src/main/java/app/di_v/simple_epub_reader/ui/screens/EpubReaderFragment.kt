/*
 * Builds the EPUB navigator as a child Fragment from the data in the activity's ReaderViewModel.
 * onCreate installs the navigator's Fragment factory, onCreateView adds or finds the navigator,
 * and onViewCreated streams preference changes into it. The factory must be in place before any
 * navigator is created or restored.
 */
package app.di_v.simple_epub_reader.ui.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commitNow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di_v.simple_epub_reader.R
import app.di_v.simple_epub_reader.data.model.EpubReaderInitData
import kotlinx.coroutines.launch
import org.readium.r2.navigator.epub.EpubNavigatorFragment

/**
 * Shows an EPUB book: hosts the EPUB navigator, opened at the saved location, and hands it the
 * reading preferences whenever they change.
 */
class EpubReaderFragment : VisualReaderFragment() {

    override lateinit var navigator: EpubNavigatorFragment

    private lateinit var readerData: EpubReaderInitData

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast holds only when the shared data came from an EPUB; the initial preferences are
        // the StateFlow's current value.
        readerData = readerViewModel.readerInitData as EpubReaderInitData
        // Set before super.onCreate, which restores a saved navigator through this factory.
        childFragmentManager.fragmentFactory = readerData.navigatorFactory.createFragmentFactory(
            initialLocator = readerData.initialLocation,
            initialPreferences = readerData.preferencesManager.preferences.value,
            listener = this,
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Only on first creation; after recreation the FragmentManager restores the navigator
        // itself, and adding it again would give two.
        if (savedInstanceState == null) {
            // commitNow makes the Fragment findable by tag on the next line.
            childFragmentManager.commitNow {
                add(R.id.fragment_reader_container, EpubNavigatorFragment::class.java, Bundle(), NAVIGATOR_FRAGMENT_TAG)
            }
        }
        navigator = childFragmentManager.findFragmentByTag(NAVIGATOR_FRAGMENT_TAG) as EpubNavigatorFragment
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs only while the view is started; the StateFlow replays its latest value on each
            // restart, so the navigator catches up after a stop.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                readerData.preferencesManager.preferences.collect { navigator.submitPreferences(it) }
            }
        }
    }

    companion object {
        /**
         * Links the add and the lookup, also across recreation.
         */
        private const val NAVIGATOR_FRAGMENT_TAG = "navigator"
    }
}
