package com.jalnevia.mindpower.core.work.workers

import androidx.work.Constraints
import androidx.work.NetworkType

/**
 * Returns WorkRequest constraints that require a connected network.
 */
fun getSyncConstraints() = Constraints.Builder()
    .setRequiredNetworkType(NetworkType.CONNECTED)
    .build()
