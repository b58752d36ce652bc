/*
 * Holds single shared instances of composable lambdas for the lesson details screen, kept as
 * object fields instead of being rebuilt on each call. They supply white OK button labels, black
 * error dialog titles and messages, spacer and header list items, and one full content render
 * built from mock data. Text is read through stringResource while composing, so it follows the
 * current configuration. The object has no mutable state, and its lambdas can be used in any
 * order.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.jalnevia.mindpower.core.model.Lesson
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.Dimens
import com.jalnevia.mindpower.core.ui.theme.fonts

/**
 * The object holds three matching sets of OK label, error title and message. In lambda_1 to
 * lambda_3 the message is the missing-audio string, and in lambda_6 to lambda_8 and lambda_10 to
 * lambda_12 it is the missing-PDF string. The item lambdas lambda_4 and lambda_5 emit a 22-unit
 * spacer and nothing. lambda_9 adds 32 units of space above a 20sp medium white header. lambda_13
 * passes sixteen positional arguments to LessonDetailsContentItem, so reordering that
 * constructor's parameters of the same type would silently swap these values.
 */
@Suppress("ktlint:standard:function-naming", "detekt:TooManyFunctions")
internal object `ComposableSingletons$LessonDetailsScreenKt` {
    // Start of restartable lambda
    @JvmField
    @Suppress("ktlint:standard:backing-property-naming")
    val lambda_1: @Composable (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(R.string.btn_ok),
                color = Color.White,
            )
        }

    // Start of restartable lambda
    @JvmField
    @Suppress("ktlint:standard:backing-property-naming")
    val lambda_2: @Composable (() -> Unit) =
        {
            Text(
                text = stringResource(R.string.error),
                color = Color.Black,
            )
        }

    // Start of restartable lambda
    @JvmField
    @Suppress("ktlint:standard:backing-property-naming")
    val lambda_3: @Composable (() -> Unit) =
        {
            Text(
                text = stringResource(R.string.error_audio_not_found),
                color = Color.Black,
            )
        }

    // Start of restartable lambda
    @JvmField
    @Suppress("ktlint:standard:backing-property-naming")
    val lambda_4: @Composable (LazyItemScope.() -> Unit) =
        { Spacer(Modifier.height(Dimens.DIMEN_22)) }

    // Start of restartable lambda
    @JvmField
    @Suppress("ktlint:standard:backing-property-naming")
    val lambda_5: @Composable (LazyItemScope.() -> Unit) =
        { }

    // Start of restartable lambda
    @JvmField
    @Suppress("ktlint:standard:backing-property-naming")
    val lambda_6: @Composable (RowScope.() -> Unit) =
        {
            Text(
                text = stringResource(R.string.btn_ok),
                color = Color.White,
            )
        }

    // Start of restartable lambda
    @JvmField
    @Suppress("ktlint:standard:backing-property-naming")
    val lambda_7: @Composable (() -> Unit) =
        {
            Text(
                text = stringResource(R.string.error),
                color = Color.Black,
            )
        }

    // Start of restartable lambda
    @JvmField
    @Suppress("ktlint:standard:backing-property-naming")
    val lambda_8: @Composable (() -> Unit) =
        {
            Text(
                text = stringResource(R.string.error_pdf_not_found),
                color = Color.Black,
            )
        }

    // Start of restartable lambda
    @JvmField
    @Suppress("ktlint:standard:backing-property-naming")
    val lambda_9: @Composable (LazyItemScope.() -> Unit) =
        {
            Spacer(Modifier.height(Dimens.DIMEN_32))
            Text(
                text = stringResource(R.string.lesson_resources_title),
                style =
                    TextStyle(
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = fonts,
                    ),
            )
        }

    // Start of restartable lambda
    @JvmField
    @Suppress("ktlint:standard:backing-property-naming")
    val lambda_10: @Composable (RowScope.() -> Unit) =
        {
            Text(
                text =
                    stringResource(
                        R.string.btn_ok,
                    ),
                color =
                    Color.White,
            )
        }

    // Start of restartable lambda
    @JvmField
    @Suppress("ktlint:standard:backing-property-naming")
    val lambda_11: @Composable (() -> Unit) =
        {
            Text(
                text =
                    stringResource(
                        R.string.error,
                    ),
                color =
                    Color.Black,
            )
        }

    // Start of restartable lambda
    @JvmField
    @Suppress("ktlint:standard:backing-property-naming")
    val lambda_12: @Composable (() -> Unit) =
        {
            Text(
                text =
                    stringResource(
                        R.string.error_pdf_not_found,
                    ),
                color =
                    Color.Black,
            )
        }

    // Start of restartable lambda
    @JvmField
    @Suppress("ktlint:standard:backing-property-naming")
    val lambda_13: @Composable (() -> Unit) =
        {
            LessonDetailsContent(
                LessonDetailsContentItem(
                    Lesson.mock(),
                    "Test key",
                    null,
                    { },
                    false,
                    { },
                    { },
                    { },
                    { },
                    null,
                    false,
                    false,
                    { },
                    { _, _ -> },
                    0,
                    { },
                ),
            )
        }
}
