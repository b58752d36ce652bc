/*
 * Zero-argument callback that asks the view model to hide the review dialog.
 */
package com.jalnevia.mindpower

internal class HideReviewDialogAction(private val appViewModel: AppViewModel) : () -> Unit {

    override fun invoke(): Unit = appViewModel.hideReviewDialog()
}
