/*
 * Describes a user's profile, the premium, superuser and VIP flags, and completion counters; the
 * profile fields are nullable, and the counters default to 0 but also accept null.
 */
package com.jalnevia.mindpower.core.model

data class User(
    val id: Int,
    val name: String?,
    val surname: String?,
    val email: String?,
    val phone: String?,
    val image: String? = null,
    val blurImage: String? = null,
    val premium: Boolean = false,
    val isSuperuser: Boolean,
    val isVIP: Boolean,
    val completedTime: Int? = 0,
    val completedMeditations: Int? = 0,
    val completedMoods: Int? = 0,
    val completedKeys: Int? = 0,
){
    companion object{
        /**
         * Sample user with id -1; callers can only vary premium, while isVIP and isSuperuser are
         * both fixed to true.
         */
        fun mock(premium: Boolean = false) = User(
            -1,
            name = "Name",
            surname = "Surname",
            email = "email@app.example",
            phone = "+70000000000",
            premium = premium,
            isVIP = true,
            isSuperuser = true,
            completedTime = 20,
            completedMeditations = 4,
            completedMoods = 2,
            completedKeys = 0
        )
    }
}
