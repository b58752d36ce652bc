/*
 * Holds three composable lambdas as mutable internal properties: a questionnaire text label, a
 * close icon, and a call to GenericKeysQuestionnaireScreen with fixed arguments. They share no
 * state and do not call each other, and each reads its strings and drawables from resources when
 * it is composed.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.questionnaire

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.core.ui.theme.Dimens
import com.jalnevia.mindpower.core.ui.theme.black66
import com.jalnevia.mindpower.feature.key.R

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$GenericKeysQuestionnaireScreenKt` {
    /**
     * The RowScope receiver means this lambda can only be invoked inside a row-scoped slot.
     */
    internal var `lambda-1`: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.questionnaire),
            style = MaterialTheme.typography.body1,
        )
    }

    /**
     * Size is applied before background, so the dark circle fills exactly the DIMEN_24 bounds, and
     * the white tint draws over it; the null content description marks the icon as decorative for
     * accessibility services.
     */
    internal var `lambda-2`: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            Modifier
                .size(Dimens.DIMEN_24)
                .background(black66, CircleShape),
            tint = Color.White,
        )
    }

    internal var `lambda-3`: @Composable (() -> Unit) = {
        GenericKeysQuestionnaireScreen(true, "") {}
    }
}
