/*
 * Click handler that opens the agreement URL, shown in the menu as terms, for the current language
 * through UriHandler.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile

import androidx.compose.ui.platform.UriHandler
import com.jalnevia.mindpower.core.common.utils.UrlConstants
import com.jalnevia.mindpower.core.common.utils.getLanguageCode

internal class ProfileTermsClick(private val uriHandler: UriHandler) : () -> Unit {
    override fun invoke() {
        val language = getLanguageCode(true)
        val url = UrlConstants.getAgreementUrl(language)
            uriHandler.openUri(url)
    }
}
