/*
 * Hosts the reader screen for one book. It reads the book id, path and secure flag from the
 * launching intent and builds a ReaderViewModel from them through an injected factory. onStart
 * asks the view model to open the book. While the activity is started, every state the view model
 * emits either reuses the fragment tagged "reader" or creates one, and keeps it in readerFragment.
 * When the activity finishes, it returns its launch extras as the result.
 */
package app.di_v.simple_epub_reader.ui.screens

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.commitNow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di_v.simple_epub_reader.R
import app.di_v.simple_epub_reader.data.model.DummyReaderInitData
import app.di_v.simple_epub_reader.data.model.EpubReaderInitData
import app.di_v.simple_epub_reader.data.model.ReaderInitData
import app.di_v.simple_epub_reader.databinding.ActivityReaderBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.readium.r2.shared.UserException

@AndroidEntryPoint(BaseReaderActivity::class)
class ReaderActivity : Hilt_ReaderActivity() {

    companion object {
        const val OUTLINE_FRAGMENT_TAG = "outline"
        const val READER_FRAGMENT_TAG = "reader"
        const val DRM_FRAGMENT_TAG = "drm"
    }

    private lateinit var binding: ActivityReaderBinding

    @Inject
    internal lateinit var readerViewModelFactory: ReaderViewModel.ReaderViewModelFactory

    /**
     * The factory block runs lazily on first access, which happens in the collector launched in
     * onCreate or in onStart, both after super.onCreate has run.
     */
    internal val readerViewModel: ReaderViewModel by viewModels {
        val arguments = ReaderActivityContract.parseIntent(this)
        ReaderViewModel.provideFactory(
            readerViewModelFactory,
            arguments.path,
            arguments.bookId
        )
    }
    /**
     * Holds the most recent fragment found or created for a state; an emission that yields no
     * fragment leaves it unchanged.
     */
    internal var readerFragment: BaseReaderFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = ReaderActivityContract.parseIntent(this)
        // FLAG_SECURE blocks screenshots and showing the window on non-secure displays, so it is
        // set before any content is attached.
        if (arguments.isSecure) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        }

        binding = ActivityReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        reconfigureActionBar()
        // Runs the action bar setup again each time the back stack changes, such as after the home
        // button pops an entry.
        supportFragmentManager.addOnBackStackChangedListener { reconfigureActionBar() }

        // Let the content extend into the display cutout area
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        lifecycleScope.launch {
            Log.e("ReaderActivity", "lifecycleScope.launch {")
            // Collection stops when the activity drops below STARTED and restarts from the current
            // state on the next start, so no fragment transactions run while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                Log.e("ReaderActivity", "repeatOnLifecycle(Lifecycle.State.STARTED) {")
                // For each state, a fragment already tagged "reader" (for example, one restored
                // after a configuration change) is reused; otherwise createReaderFragment builds
                // one from the state.
                readerViewModel.state.collect {
                    (supportFragmentManager.findFragmentByTag(READER_FRAGMENT_TAG)
                        ?.let { it as BaseReaderFragment }
                        ?: createReaderFragment(it))
                        ?.also { fragment -> readerFragment = fragment }
                }
            }
        }
    }

    /**
     * Maps the init data to a fragment class. EpubReaderInitData gives EpubReaderFragment, while
     * DummyReaderInitData gives no class, so no transaction runs and the lookup below returns
     * whatever is already tagged "reader", or null.
     */
    internal fun createReaderFragment(readerData: ReaderInitData): BaseReaderFragment? {
        Log.e("ReaderActivity", "::createReaderFragment()")

        val fragmentClass = when (readerData) {
            is EpubReaderInitData -> EpubReaderFragment::class.java
            is DummyReaderInitData -> {
                Log.e("ReaderActivity", "::createReaderFragment(), is DummyReaderInitData, null")
                null
            }
        }
        fragmentClass?.let {
            // commitNow applies the replacement synchronously, so the findFragmentByTag call below
            // already sees the new fragment.
            supportFragmentManager.commitNow {
                replace(R.id.activity_container, it, Bundle(), READER_FRAGMENT_TAG)
            }
        }

        return supportFragmentManager
            .findFragmentByTag(READER_FRAGMENT_TAG) as BaseReaderFragment?
    }

    override fun onStart() {
        super.onStart()
        Log.e("EpubReaderFragment", "::onStart()")

        // Runs on every start, not only the first, passing this activity to the view model.
        readerViewModel.open(this)
    }

    private fun reconfigureActionBar() {
        val currentFragment = supportFragmentManager.fragments.lastOrNull()
        // Always clears the title, whatever fragment is on top.
        setTitle(null)
    }

    override fun finish() {
        // Copies the launch extras into the result so that ReaderActivityContract.parseResult can
        // rebuild the same Arguments.
        setResult(Activity.RESULT_OK, Intent().putExtras(intent))
        super.finish()
    }

    private fun handleReaderFragmentEvent(event: ReaderViewModel.Event) {
        // Only Failure events produce output, a long toast with the error's user message; all
        // other events are ignored.
        when (event) {
            is ReaderViewModel.Event.Failure -> {
                showError(event.error)
            }
            else -> {}
        }
    }

    private fun showError(error: UserException) {
        val message = error.getUserMessage(this)
        Toast.makeText(this, message, Toast.LENGTH_LONG)
            .show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Pops the top back stack entry and reports the item as consumed; other items go to
            // the default handling.
            supportFragmentManager.popBackStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
