/*
 * Route strings for the lock and PIN-creation navigation. The second PIN-creation routes carry a
 * {code} argument placeholder, and the two builder functions fill it in with a concrete code.
 */
package com.jalnevia.mindpower.feature.lock.navigation

object LockDestination {
    const val LOCK_DESTINATION = "lock_destination"
    const val ROUTE = "lock_route"

    /**
     * The {code} placeholder names the navigation argument read by the second PIN screen.
     */
    const val SECOND_CREATE_PIN_FOR_NEW = "second_create_pin_for_new/code={code}"
    const val SECOND_CREATE_PIN_FOR_OLD = "second_create_pin_for_old/code={code}"
    const val FIRST_CREATE_PIN_NEW_DESTINATION = "first_create_pin_new_destination"
    const val FIRST_CREATE_PIN_OLD_DESTINATION = "first_create_pin_old_destination"
    const val BIOMETRICS_UNLOCK_FOR_NEW_USER = "biometric_unlock_for_new_user"
    const val BIOMETRICS_UNLOCK_FOR_OLD_USER = "biometric_unlock_for_old_user"

    /**
     * Must keep the same prefix as the pattern above. For example, secondCreatePinForNew("1234")
     * gives "second_create_pin_for_new/code=1234".
     */
    fun secondCreatePinForNew(code: String) = "second_create_pin_for_new/code=${code}"
    fun secondCreatePinForOld(code: String) = "second_create_pin_for_old/code=${code}"
}
