/*
 * Holds the auth flow's route strings and builds second-registration routes, filling either the
 * email argument or the phone and id pair named in the SECOND_REGISTRATION pattern.
 */
package com.jalnevia.mindpower.feature.auth.navigation

import android.net.Uri

object AuthDestination {
    const val ROUTE = "auth_route"
    const val DESTINATION = "auth_destination"
    const val LOGOUT_DESTINATION = "logout_destination"
    const val FIRST_REGISTRATION = "first_reg_destination"

    private const val SECOND_REGISTRATION_DESTINATION = "second_reg_destination"

    const val ARG_EMAIL = "email"
    const val ARG_PHONE = "phone"
    const val ARG_PHONE_ID = "phoneId"
    /**
     * The pattern declares all three query arguments, but each builder below supplies only its
     * own, so the others are absent from the route.
     */
    const val SECOND_REGISTRATION = "$SECOND_REGISTRATION_DESTINATION/?$ARG_EMAIL={$ARG_EMAIL}&$ARG_PHONE={$ARG_PHONE}&$ARG_PHONE_ID={$ARG_PHONE_ID}"

    fun secondRegistration(email: String): String {
        // Uri.encode escapes characters such as "@" or "+" so the email stays a single query
        // value.
        return "$SECOND_REGISTRATION_DESTINATION/?$ARG_EMAIL=${Uri.encode(email)}"
    }

    fun secondRegistration(phone: String, id: String): String {
        return "$SECOND_REGISTRATION_DESTINATION/?$ARG_PHONE=${Uri.encode(phone)}&$ARG_PHONE_ID=$id"
    }
}
