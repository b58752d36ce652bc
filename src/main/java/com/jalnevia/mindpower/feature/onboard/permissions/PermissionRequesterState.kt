/*
 * Enumerates the request states. PermissionRequester acts on CheckPermissions and
 * RequestPermissions and emits the others, except NoOp, which it never emits.
 */
package com.jalnevia.mindpower.feature.onboard.permissions

sealed class PermissionRequesterState {
    object CheckPermissions : PermissionRequesterState()

    object NoOp : PermissionRequesterState()

    object RequestPermissions : PermissionRequesterState()

    object Granted : PermissionRequesterState()

    object NotGranted : PermissionRequesterState()

    object ShowRationale : PermissionRequesterState()

    object RedirectToSettings: PermissionRequesterState()
}
