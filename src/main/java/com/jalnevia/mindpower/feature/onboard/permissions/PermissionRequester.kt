/*
 * Drives a permission request as a small state machine in which the caller holds the state and
 * this composable reports each transition through onStateUpdated. CheckPermissions resolves at
 * once to Granted or NotGranted. RequestPermissions launches the system dialog on ON_START and
 * maps its result to Granted, ShowRationale or RedirectToSettings.
 */
package com.jalnevia.mindpower.feature.onboard.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun PermissionRequester(
    activity: Activity,
    permissionsList: List<String>,
    requesterState: PermissionRequesterState,
    onStateUpdated: (PermissionRequesterState) -> Unit,
) {
    // The callback runs after the system dialog closes. Rationale is checked against the requested
    // list, not the result map.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val allGranted = permissions.values.all { it }
        val shouldShowRationale =
            permissionsList.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

        if (allGranted) {
            onStateUpdated(PermissionRequesterState.Granted)
        } else if (!allGranted && shouldShowRationale) {
            onStateUpdated(PermissionRequesterState.ShowRationale)
        } else {
            // A denial where shouldShowRequestPermissionRationale is false for every requested
            // permission lands here.
            onStateUpdated(PermissionRequesterState.RedirectToSettings)
        }
    }

    if (requesterState is PermissionRequesterState.CheckPermissions) {
        // This check runs during composition, so onStateUpdated fires on every recomposition while
        // the caller still passes CheckPermissions.
        val granted = checkPermissionsIsGranted(activity, permissionsList)
        if (granted) {
            onStateUpdated(PermissionRequesterState.Granted)
        } else {
            onStateUpdated(PermissionRequesterState.NotGranted)
        }
    } else if (requesterState is PermissionRequesterState.RequestPermissions) {
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner, requesterState) {
            // Launch the request once the owner reaches the started state
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    permissionLauncher.launch(permissionsList.toTypedArray())
                }
            }

            lifecycleOwner.lifecycle.addObserver(observer)
            // Removing the observer when the owner or state changes keeps a later ON_START from
            // launching the dialog again.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}

/**
 * Returns true only if every permission is granted. An empty list yields true.
 */
fun checkPermissionsIsGranted(
    context: Context,
    permissions: List<String>
): Boolean {
    return permissions.all { permission ->
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
