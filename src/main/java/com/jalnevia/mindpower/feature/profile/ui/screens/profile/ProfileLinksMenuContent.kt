/*
 * Renders the three external-link rows (privacy policy, terms, help and support) inside a Column,
 * each opening a language-specific URL through the given UriHandler.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.UriHandler
import com.jalnevia.mindpower.feature.profile.R
import com.jalnevia.mindpower.feature.profile.ui.screens.profile.components.ProfileMenuItem

@Composable
internal fun ColumnScope.ProfileLinksMenuContent(uriHandler: UriHandler) {
    // These rows pass a null icon, unlike the favorites and notifications menus.
    ProfileMenuItem(onClick = ProfilePrivacyPolicyClick(uriHandler), icon = null, title = R.string.profile_privacy)
    ProfileMenuItem(onClick = ProfileTermsClick(uriHandler), icon = null, title = R.string.profile_terms)
    ProfileMenuItem(onClick = ProfileSupportClick(uriHandler), icon = null, title = R.string.profile_help_and_support)
}
