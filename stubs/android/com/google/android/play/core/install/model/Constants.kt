// Stand-in for Google Play's in-app update constants (com.google.android.play.core.install.model): the values
// the app compares with what the update stand-in answers.
package com.google.android.play.core.install.model

object AppUpdateType {
    const val FLEXIBLE = 0
}

object UpdateAvailability {
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
}

object InstallStatus {
    const val DOWNLOADING = 2
    const val DOWNLOADED = 11
}
