/*
 * A singleton DialogState with no data, so every reference is the same instance.
 */
package com.jalnevia.mindpower

object InAppReviewDialog : DialogState
