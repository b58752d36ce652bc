/*
 * Base for screens that host a navigator and share state with their activity.
 */
package app.di_v.simple_epub_reader.ui.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import org.readium.r2.navigator.Navigator

/**
 * A reader Fragment: it shows the book through its [navigator] and shares the activity's
 * [ReaderViewModel], which the activity creates before any reader Fragment.
 */
abstract class BaseReaderFragment : Fragment() {

    /**
     * Scoped to the activity, so every reader Fragment sees the same instance and data.
     */
    val readerViewModel: ReaderViewModel by activityViewModels()

    abstract val navigator: Navigator
}
