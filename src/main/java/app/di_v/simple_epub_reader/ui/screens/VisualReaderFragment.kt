/*
 * Hosts a Readium visual navigator fragment and draws a Compose overlay over it, with a top bar
 * and a page slider. onViewCreated takes the navigator as a fragment, adds the back-stack and
 * insets listeners, sets the Compose content, and then starts saving each new locator while the
 * view is started. Taps arrive through VisualNavigator.Listener: taps that EdgeTapNavigation
 * handles stay there, and other taps toggle the system bars and flip showState, which shows or
 * hides the overlay. System bar visibility and container padding both depend on whether the
 * navigator fragment is hidden. navigatorFragment must be assigned in onViewCreated before these
 * callbacks read it.
 */
package app.di_v.simple_epub_reader.ui.screens

import android.graphics.PointF
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di_v.simple_epub_reader.databinding.FragmentReaderBinding
import app.di_v.simple_epub_reader.ui.components.BottomBar
import app.di_v.simple_epub_reader.ui.components.TopBar
import app.di_v.simple_epub_reader.utils.clearPadding
import app.di_v.simple_epub_reader.utils.hideSystemUi
import app.di_v.simple_epub_reader.utils.padSystemUi
import app.di_v.simple_epub_reader.utils.showSystemUi
import app.di_v.simple_epub_reader.utils.toggleSystemUi
import app.di_v.simple_epub_reader.utils.viewLifecycle
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.readium.r2.navigator.VisualNavigator
import org.readium.r2.navigator.preferences.Theme
import org.readium.r2.navigator.util.EdgeTapNavigation
import org.readium.r2.shared.publication.services.positions

abstract class VisualReaderFragment : BaseReaderFragment(), VisualNavigator.Listener {

    private var binding: FragmentReaderBinding by viewLifecycle()

    /**
     * Starts true, so the overlay bars show on the first composition; onTap flips it on each tap
     * that is not an edge tap.
     */
    private val showState = MutableStateFlow(true)
    /**
     * Compose state, so changing it recomposes the overlay; while true, a full-screen Box catches
     * taps and only toggles the system UI.
     */
    private var disableTouches  by mutableStateOf(false)

    /**
     * The navigator, seen as the [Fragment] hosted by this reader Fragment.
     */
    private lateinit var navigatorFragment: Fragment

    /**
     * Lazy, so the cast to VisualNavigator runs at the first tap rather than when the fragment is
     * constructed.
     */
    private val edgeTapNavigation by lazy { EdgeTapNavigation(navigator = navigator as VisualNavigator) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        Log.e("VisualReaderFragment", "::onCreateView()")
        binding = FragmentReaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("VisualReaderFragment", "::onViewCreated()")
        // The navigator is itself a fragment.
        navigatorFragment = (navigator as Fragment)


        /**
         * Keep system bars in sync with the navigator fragment's visibility.
         */
        childFragmentManager.addOnBackStackChangedListener {
            // Runs after every back-stack change in the child manager, since that can hide or show
            // the navigator fragment.
            updateSystemUiVisibility()
        }

        binding.fragmentReaderContainer.setOnApplyWindowInsetsListener { v, insets ->
            updateSystemUiPadding(v, insets)
            // Insets are passed on unchanged; only the container padding is adjusted.
            insets
        }

        binding.compose.setContent {
            val theme by readerViewModel.stateTheme.collectAsState()
            if(disableTouches)
            Box(modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    detectTapGestures(onTap = {
                        requireActivity().toggleSystemUi()
                    })
                })
            val currentLocator by navigator.currentLocator.collectAsState()
            Log.e("VisualReaderFragment", "navigator=${navigator}")
            val currState by showState.collectAsState()
            // A locator without a position falls back to 1, so the slider still points at the
            // first page.
            val currLoc = if(currentLocator.locations.position != null){ currentLocator.locations.position!! }else{ 1 }
            val allPages = remember{ mutableStateOf(1) }
            // Keyed on the locator, so the total is fetched again (positions() is suspending)
            // after each move; until it first returns, the slider range is 1.
            LaunchedEffect(currentLocator){
                allPages.value = navigator.publication.positions().size
            }
            if(currState)
            Box(modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .systemBarsPadding(), contentAlignment = Alignment.TopStart
            ){
            TopBar(
                onBackClick = { requireActivity().finish() },
                onThemeClick = {readerViewModel.switchTheme()},
                isDarkMode = theme == Theme.DARK,
                modifier = Modifier.align(Alignment.TopStart)
            )
                BottomBar(
                    title = "${navigator.currentLocator.value.title ?: ""}",
                    num = currLoc,
                    allNum = allPages.value,
                    changeNum = {
                        viewLifecycleOwner.lifecycleScope.launch{
                            // The slider shows the page number (positions start at 1), so value n
                            // is the position at index n - 1; the slider's 0 goes to the first.
                            val positions = navigator.publication.positions()
                            // With 10 positions, a slider value of 0.4 rounds to 0, and 0 - 1 = -1
                            // is coerced to index 0; a value of 12 gives index 11, which is
                            // coerced to 9.
                            val position = positions[(it.roundToInt() - 1).coerceIn(positions.indices)]
                            navigator.go(position)
                        }
                    },
                    isDarkMode = theme == Theme.DARK,
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
        }
        }

        setupObservers()

    }

    private fun setupObservers(){
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this collection below STARTED and restarts it on
                // return, so progress is saved only while the view is visible.
                navigator.currentLocator.collect { locator ->
                    readerViewModel.saveProgression(locator)
                }
            }
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Prevents the menu items of hidden fragments from showing on top of the shown fragment.
        setMenuVisibility(!hidden)
        // Asks the activity to rebuild its options menu, so the new menu visibility takes effect.
        requireActivity().invalidateOptionsMenu()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the system bars while the navigator fragment is hidden and hides them otherwise.
     */
    fun updateSystemUiVisibility() {
        // A hidden navigator means another child screen is shown, so the bars are shown; while
        // reading, they stay hidden.
        if (navigatorFragment.isHidden) {
            requireActivity().showSystemUi()
        } else {
            requireActivity().hideSystemUi()
        }

        // Makes sure that the container is applying window insets to update the padding around the
        // navigator fragment.
        requireView().requestApplyInsets()
    }

    private fun updateSystemUiPadding(container: View, insets: WindowInsets) {
        // Pads the container for the system bars only when they are shown; otherwise padding is
        // cleared so the navigator fills the screen.
        if (navigatorFragment.isHidden) {
            container.padSystemUi(insets, requireActivity() as AppCompatActivity)
        } else {
            container.clearPadding()
        }
    }

    // VisualNavigator.Listener

    override fun onTap(point: PointF): Boolean {
        // When the edge handler does not turn the page, the tap toggles the system bars and the
        // Compose overlay together.
        if (!edgeTapNavigation.onTap(point, requireView())) {
            requireActivity().toggleSystemUi()
           showState.update { !it }
        }

        // Always reports the tap as handled, whichever branch ran.
        return true
    }

}
