/*
 * Requests the notification-posting permission by resolving the host Activity from the
 * composition's Context and passing a one-item permission list to PermissionRequester.
 */
package com.jalnevia.mindpower.feature.onboard.permissions

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.jalnevia.mindpower.core.common.utils.getActivity

@Composable
fun NotificationPermissionRequester(
    requesterState: PermissionRequesterState,
    onStateUpdated: (PermissionRequesterState) -> Unit,
) {
    val activity = LocalContext.current.getActivity()
    val permissionsList = listOf(Manifest.permission.POST_NOTIFICATIONS)
    // When the Context yields no Activity, nothing is composed, so onStateUpdated is never called
    // and the caller's state stays as it was.
    if (activity != null) {
        PermissionRequester(
            activity = activity,
            permissionsList = permissionsList,
            requesterState = requesterState,
            onStateUpdated = onStateUpdated
        )
    }
}
