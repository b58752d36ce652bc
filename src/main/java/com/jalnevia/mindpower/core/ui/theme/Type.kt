/*
 * Defines the font family and the Material Typography used by MindPowerTheme. It also defines a
 * smaller MindPowerTypography that picks three of its styles under the app's own names.
 */
package com.jalnevia.mindpower.core.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.jalnevia.mindpower.core.ui.R

/**
 * The medium file is given no weight, so it registers at Font's default Normal weight. Styles
 * asking for FontWeight.Normal therefore draw with the medium face, while Bold and Light use their
 * own files.
 */
val fonts = FontFamily(
    Font(R.font.sf_pro_display_medium),
    Font(R.font.sf_pro_display_bold, FontWeight.Bold),
    Font(R.font.sf_pro_display_light, FontWeight.Light)
)

/**
 * Styles not listed here, such as body2 and subtitle1, keep Material defaults but take
 * defaultFontFamily. Button alone uses FontFamily.Default. Body1 sets no colour, so it takes the
 * surrounding content colour.
 */
val Typography = Typography(
    defaultFontFamily = fonts,
    h1 = TextStyle(
        color = Color.White,
        fontSize = 30.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts
    ),
    h2 = TextStyle(
        color = Color.White,
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts,
        lineHeight = 18.sp
    ),
    h3 = TextStyle(
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts,
        lineHeight = 18.sp
    ),
    h4 = TextStyle(
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts,
        lineHeight = 18.sp
    ),
    h5 = TextStyle(
        color = Color.White,
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts
    ),
    h6 = TextStyle(
        color = Color.White,
        fontSize = 7.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts
    ),
    body1 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts,
        lineHeight = 18.sp
    ),
    button = TextStyle(
        color = Color(0xFF6E23E8),
        fontSize = 14.sp,
        fontWeight = FontWeight.W500,
        fontFamily = FontFamily.Default
    ),
    caption = TextStyle(
        color = appCaption,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts
    ),
)

/**
 * The app's own names for three of the styles above, for screens that read them by these names.
 */
class MindPowerTypography(val header2: TextStyle, val body1: TextStyle, val body2: TextStyle)

/**
 * body2 is not set in Typography, so it is Material's default body2 style with the fonts family
 * applied. Each call builds a new holder.
 */
fun mindPowerTypography() = MindPowerTypography(
    header2 = Typography.h2,
    body1 = Typography.body1,
    body2 = Typography.body2,
)
