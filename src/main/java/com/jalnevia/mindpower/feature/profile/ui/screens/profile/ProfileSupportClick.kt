/*
 * Click handler that opens the support URL for the current language through UriHandler.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile

import androidx.compose.ui.platform.UriHandler
import com.jalnevia.mindpower.core.common.utils.UrlConstants
import com.jalnevia.mindpower.core.common.utils.getLanguageCode

internal class ProfileSupportClick(private val uriHandler: UriHandler) : () -> Unit {
    override fun invoke() {
        // The language is read on each invoke rather than captured at construction.
        val language = getLanguageCode(true)
        val url = UrlConstants.getSupportUrl(language)
            uriHandler.openUri(url)
    }
}
