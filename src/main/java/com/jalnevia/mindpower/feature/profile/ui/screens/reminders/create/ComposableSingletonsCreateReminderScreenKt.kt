/*
 * Holds four fixed composable lambdas, each built once with composableLambdaInstance under its own
 * integer key, which can be reused as two button labels, an error dialog title and a sample
 * reminder content, instead of new lambdas being created on each recomposition.
 */
package com.jalnevia.mindpower.feature.profile.ui.screens.reminders.create

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.feature.profile.R as ProfileR

object `ComposableSingletons$CreateReminderScreenKt` {
  // Label of the outlined "create" button
  internal val lambda_1: @Composable RowScope.() -> Unit = composableLambdaInstance(
      -395776453, false, @Composable {
      // The RowScope parameter is unused, so the Text is laid out by whatever row the button
      // provides.
      _: RowScope ->
    Text(
      text      = stringResource(ProfileR.string.notification_btn_create),
      color     = appPurple
    )
  }) as @Composable RowScope.() -> Unit

  // Label of the confirm button
  internal val lambda_2: @Composable RowScope.() -> Unit = composableLambdaInstance(1512958563, false, @Composable {
      _: RowScope ->
    Text(
      text      = stringResource(com.jalnevia.mindpower.core.ui.R.string.btn_ok),
      color     = Color.White,
    )
  }) as @Composable RowScope.() -> Unit

  // Title of the error dialog
  internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(-2074303248, false, @Composable {
    // With no RowScope receiver, this fits a slot typed as a plain composable lambda, such as a
    // dialog title.
    Text(
      text      = stringResource(com.jalnevia.mindpower.core.ui.R.string.error),
      color     = Color.Black
    )
  }) as @Composable () -> Unit

  // Content with no-op callbacks
  internal val lambda_4: @Composable () -> Unit = composableLambdaInstance(-663119022, false, @Composable {
      // Every callback is an empty lambda, so interacting with the rendered content changes
      // nothing; "activity", 2 and false are fixed sample values.
      CreateReminderContent(
        item = CreateReminderContentItem({ }, "activity", 2, { }, { }, { }, {}, false, "", {})
      )
  }) as @Composable () -> Unit
}
