/*
 * Renders a full-screen pre-enrollment page for a key course questionnaire. A boolean picks one of
 * two KeyQuestionnaireTypes entries, and that entry supplies the description, title, font size,
 * annotations, top padding and image; the heading, button and footer strings are shared by both.
 * Each time the composable body runs, it logs an analytics event naming the questionnaire type and
 * then builds the layout. The layout is a purple box with a background image, a scrollable column
 * of text above an image with a button laid over its bottom, and a close button pinned to the
 * top-right corner. The button passes the given URL to the platform URI handler, and the close
 * button calls navBack.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.questionnaire

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.jalnevia.mindpower.core.common.utils.analytics.Analytics
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder
import com.jalnevia.mindpower.core.ui.components.annotatedText.AnnotatedText
import com.jalnevia.mindpower.core.ui.components.backgrounds.BackgroundImage
import com.jalnevia.mindpower.core.ui.theme.Dimens
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.Paddings
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.appPurple88
import com.jalnevia.mindpower.core.ui.theme.authInputBorder
import com.jalnevia.mindpower.core.ui.theme.keyHighlight
import com.jalnevia.mindpower.feature.key.R

@Composable
fun GenericKeysQuestionnaireScreen(
    isGenericType: Boolean,
    questionnaireUrl: String,
    navBack: () -> Unit,
) {
    // True maps to GENERIC and false to SECRETS_TO_HEALTHY_RELATIONSHIP; every type-dependent
    // value read below comes from this single choice.
    val types = if (isGenericType) KeyQuestionnaireTypes.GENERIC else KeyQuestionnaireTypes.SECRETS_TO_HEALTHY_RELATIONSHIP
    // This call sits directly in the composable body rather than in an effect, so it runs on every
    // composition or recomposition of this function. GENERIC is reported as "general" and the
    // other type as "relationship".
    Analytics.logEvent(AnalyticsEventBuilder.keyCourseEnterQuestionnaire(questionnaireType = if(types == KeyQuestionnaireTypes.GENERIC) "general" else "relationship"))
    // The handler is captured during composition because the click lambda runs outside it and
    // cannot read composition locals.
    val uriHandler = LocalUriHandler.current
    // Box draws its children in order: the background image first, then the scrolling content,
    // then the close button last so it stays on top and does not scroll with the content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                appPurple,
            ),
    ) {
        BackgroundImage(R.drawable.bg_keys_questionnaire)
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Top padding of PADDING_24 plus the 20 spacer keeps the first card below the close
            // button, which uses the same top padding.
            Column(
                modifier =
                    Modifier.padding(
                        start =
                            Paddings.PADDING_4,
                        top = Paddings.PADDING_24,
                        end = Paddings.PADDING_4,
                        bottom = Paddings.PADDING_4,
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(Dimens.DIMEN_20))
                // Modifier order matters here. The padding before background insets the rounded
                // purple card by 32 on each side, and the padding after background is inner
                // spacing, so the text sits 12 inside the card edge.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Paddings.PADDING_32)
                            .background(
                                appPurple88,
                                RoundedCornerShape(Paddings.ROUNDED_CORNERS_15),
                            ).padding(Paddings.PADDING_12),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.pre_enrollment),
                        fontWeight = FontWeight.ExtraBold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h2,
                    )
                    // This is the only line in the card that changes with the type; the heading
                    // above is the same for both.
                    Text(
                        text = stringResource(types.preEnrollmentDescription),
                        modifier =
                            Modifier
                                .padding(
                                    top =
                                        Paddings
                                            .PADDING_4,
                                ),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h3,
                    )
                }
                Spacer(modifier = Modifier.height(Dimens.DIMEN_10))
                // Title text, size, annotations and top padding all come from the chosen type, and
                // only the bottom padding and highlight color are fixed.
                AnnotatedText(
                    textRes = types.title,
                    textSize = types.fontSize,
                    fontWeight = FontWeight.Bold,
                    color = keyHighlight,
                    annotationInfoList = types.annotationInfos,
                    modifier =
                        Modifier
                            .padding(
                                top = types.topPadding,
                                bottom =
                                    Paddings
                                        .PADDING_3,
                            ),
                )
                Text(
                    text = stringResource(types.description),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3,
                )
            }

            // This Box lays the button column over the image instead of stacking it below, so the
            // button visually belongs to the picture.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
            ) {
                // aspectRatio(0.7f) sets height to width divided by 0.7; for example, a 411dp-wide
                // screen gives about 587dp, and Crop scales the image to fill that box, trimming
                // any overflow.
                Image(
                    painter = painterResource(id = types.image),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.7f),
                    contentScale = ContentScale.Crop,
                )
                // BottomCenter alignment plus the bottom padding anchors the button and footer
                // text 20 above the image's lower edge.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .align(Alignment.BottomCenter)
                            .padding(bottom = Paddings.PADDING_20),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Material buttonColors takes background, content, disabled background and
                    // disabled content in that order. The button is always enabled here, so only
                    // authInputBorder background and white content apply, and the label's explicit
                    // appPurple color overrides the white.
                    OutlinedButton(
                        onClick = {uriHandler.openUri(questionnaireUrl)},
                        colors = ButtonDefaults.buttonColors(
                            authInputBorder,
                            Color.White,
                            Color.White,
                            authInputBorder
                        ),
                        modifier = Modifier
                            .height(Dimens.DIMEN_56)
                            .fillMaxWidth()
                            .padding(horizontal = Paddings.PADDING_24),
                        shape = CircleShape,
                    ) {
                        Text(
                            text = stringResource(R.string.questionnaire),
                            fontWeight = FontWeight.ExtraBold,
                            textAlign = TextAlign.Center,
                            color = appPurple,
                            style = MaterialTheme.typography.h2,
                            )
                    }
                    // The first vertical padding is spacing outside the purple band and the second
                    // is inside it, so the band is 10 taller than the text above and below and
                    // sits 16 from its neighbours.
                    Text(
                        text = stringResource(R.string.fill_out_questionnaire),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = Paddings.PADDING_16)
                            .wrapContentHeight()
                            .background(appPurple)
                            .padding(vertical = Paddings.PADDING_10),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h4,
                    )
                }
            }
        }
        // Aligned to the outer Box, not the scrolling column, so it stays fixed at the top-right
        // while the content scrolls.
        IconButton(
            onClick = navBack,
            modifier =
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = Paddings.PADDING_24, end = Paddings.PADDING_4),
        ) {
            // contentDescription is null, so accessibility services get no label for this close
            // icon.
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = Color.White,
            )
        }
    }
}

/**
 * All three previews share one width and differ only in height, showing how the scrolling layout
 * behaves from short to tall screens.
 */
@Preview(name = "Small" , device = "spec:width=411dp,height=891dp")
@Preview(name = "Medium" , device = "spec:width=411dp,height=1388dp")
@Preview(name = "Large" , device = "spec:width=411dp,height=2184dp")
@Composable
private fun GenericKeysQuestionnairePreview() {
    MindPowerTheme {
        // Passing false previews the relationship variant, and the empty navBack lambda makes the
        // close button do nothing in the preview.
        GenericKeysQuestionnaireScreen(
            false,
            "https://questionnaire.example/form",
            {}
        )
    }
}
