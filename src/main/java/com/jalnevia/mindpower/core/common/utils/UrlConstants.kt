/*
 * Builds page addresses as site root, then language code, then page path.
 */
package com.jalnevia.mindpower.core.common.utils

/**
 * Web pages the app opens in the browser: the site and its legal and support pages, per language.
 */
object UrlConstants {
    const val siteUrl = "https://app.example/"

    /**
     * The root ends in a slash, so language ru gives the root followed by ru/agreement/.
     */
    fun getAgreementUrl(language: String) = "${siteUrl}$language/agreement/"

    fun getPrivacyPolicyUrl(language: String) = "${siteUrl}$language/privacy-policy/"

    fun getSupportUrl(language: String) = "${siteUrl}$language/support/"
}
