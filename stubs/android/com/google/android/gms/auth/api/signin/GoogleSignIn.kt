// Stand-in for Google sign-in (com.google.android.gms.auth.api.signin), whose service is Google's account host:
// there is none here. No account signs in unless a test's own call sets GoogleSignIn.account first; the
// sign-in screen (the activity the sign-in intent opens) is the test's to answer.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class GoogleSignInAccount(
    val id: String?,
    val email: String?,
    val idToken: String?,
    val serverAuthCode: String?
)

class GoogleSignInOptions private constructor(
    val idTokenClientId: String?,
    val serverClientId: String?,
    val scopes: Set<String>
) {
    class Builder(options: GoogleSignInOptions) {
        private var idTokenClientId = options.idTokenClientId
        private var serverClientId = options.serverClientId
        private val scopes = options.scopes.toMutableSet()

        fun requestIdToken(clientId: String): Builder = apply { idTokenClientId = clientId }

        fun requestServerAuthCode(clientId: String): Builder = apply { serverClientId = clientId }

        fun requestEmail(): Builder = apply { scopes.add("email") }

        fun requestProfile(): Builder = apply { scopes.add("profile") }

        fun requestId(): Builder = apply { scopes.add("openid") }

        fun build(): GoogleSignInOptions = GoogleSignInOptions(idTokenClientId, serverClientId, scopes)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, null, setOf("openid"))
    }
}

class GoogleSignInClient internal constructor(
    private val activity: Activity,
    val options: GoogleSignInOptions
) {
    /** Opens the account chooser; its result goes to GoogleSignIn.getSignedInAccountFromIntent. */
    val signInIntent: Intent
        get() = Intent(GoogleSignIn.ACTION_SIGN_IN).setPackage(activity.packageName)

    /** Nothing is kept signed in on this side, so signing out always succeeds. */
    fun signOut(): Task<Void?> = Task.forResult(null)
}

object GoogleSignIn {
    const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"

    // Status code of a sign-in the user left without choosing an account.
    private const val SIGN_IN_CANCELLED = 12501

    /** The account the account chooser returns: none unless a test sets one. */
    @Volatile
    var account: GoogleSignInAccount? = null

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(activity, options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        // Ignores the intent and returns the account a test set, unlike Google sign-in, which
        // reads the result from the intent.
        val chosen = account ?: return Task.forException(ApiException(SIGN_IN_CANCELLED, "no account"))
        return Task.forResult(chosen)
    }
}
