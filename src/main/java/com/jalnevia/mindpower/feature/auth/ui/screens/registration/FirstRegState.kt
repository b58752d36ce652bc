/*
 * Steps of a first-registration flow, split into email and phone paths.
 */
package com.jalnevia.mindpower.feature.auth.ui.screens.registration

enum class FirstRegState {
    INIT, EMAIL, PHONE, VERIFICATION_PHONE, NEXT_EMAIL, NEXT_PHONE
}
