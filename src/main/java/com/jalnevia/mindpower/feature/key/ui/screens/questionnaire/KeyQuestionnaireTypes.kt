/*
 * Each constant bundles what one questionnaire variant needs: string and drawable resource ids,
 * text size, top padding and annotation keys. A screen picks one variant and reads all its display
 * values from that single constant.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.questionnaire

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.ui.theme.Paddings
import com.jalnevia.mindpower.feature.key.R

enum class KeyQuestionnaireTypes(
    @StringRes val preEnrollmentDescription: Int,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val image: Int,
    val fontSize: TextUnit,
    val topPadding: Dp,
    val annotationInfos: List<String>
) {

    /**
     * Uses a 22.sp font and no extra top padding, unlike the other variant; its single annotation
     * key is a raw string, not a resource id.
     */
    GENERIC(
        preEnrollmentDescription = R.string.pre_enrollment_description_generic,
        title = R.string.keys_questionnaire_title_generic,
        description = R.string.keys_questionnaire_description_generic,
        image = R.drawable.bg_keys_questionnaire_generic,
        fontSize = 22.sp,
        topPadding = 0.dp,
        annotationInfos = listOf("master_the_science")
    ),

    /**
     * Uses a smaller 18.sp font and a Paddings.PADDING_8 top offset; its annotationInfos holds two
     * raw string keys, kept in list order.
     */
    SECRETS_TO_HEALTHY_RELATIONSHIP(
        preEnrollmentDescription = R.string.pre_enrollment_description_secrets,
        title = R.string.keys_questionnaire_title_secrets,
        description = R.string.keys_questionnaire_description_secrects,
        image = R.drawable.bg_keys_questionnaire_secrets,
        fontSize = 18.sp,
        topPadding = Paddings.PADDING_8,
        annotationInfos = listOf("perfect_relationship", "guarantee")
    )
}
