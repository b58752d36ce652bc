/*
 * Click handler that opens the privacy policy URL for the current language through UriHandler.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile

import androidx.compose.ui.platform.UriHandler
import com.jalnevia.mindpower.core.common.utils.UrlConstants
import com.jalnevia.mindpower.core.common.utils.getLanguageCode

internal class ProfilePrivacyPolicyClick(private val uriHandler: UriHandler) : () -> Unit {
    override fun invoke() {
        // The language is looked up on each click, not at construction.
        val language = getLanguageCode(true)
        val url = UrlConstants.getPrivacyPolicyUrl(language)
        uriHandler.openUri(url)
    }
}
