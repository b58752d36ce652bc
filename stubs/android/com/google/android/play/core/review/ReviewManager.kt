// Stand-in for Google Play's in-app review API (com.google.android.play.core.review), whose service is the Play
// Store: there is none here. A review flow is granted and completes at once (the real one shows no result to
// the app either: it completes whether or not the user left a review).
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task

class ReviewInfo internal constructor()

class ReviewException(val errorCode: Int) : Exception("review error $errorCode")

class ReviewManager internal constructor() {
    fun requestReviewFlow(): Task<ReviewInfo> = Task.forResult(ReviewInfo())

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> = Task.forResult(null)
}

object ReviewManagerFactory {
    @JvmStatic
    fun create(context: Context): ReviewManager = ReviewManager()
}
