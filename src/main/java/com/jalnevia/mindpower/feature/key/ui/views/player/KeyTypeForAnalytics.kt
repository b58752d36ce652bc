/*
 * Fixed set of three tags: key details, keys screen, or none.
 */
package com.jalnevia.mindpower.feature.key.ui.views.player

enum class KeyTypeForAnalytics {
    KEY_DETAILS,
    KEYS_SCREEN,
    NONE
}
