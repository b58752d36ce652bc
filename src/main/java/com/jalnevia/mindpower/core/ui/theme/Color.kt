/*
 * Defines the app's palette as top-level Compose Color constants, written as 0xAARRGGBB longs
 * where the first byte is alpha; some are aliases of others rather than new values.
 */
package com.jalnevia.mindpower.core.ui.theme

import androidx.compose.ui.graphics.Color

val appPurple = Color(0xFF6E23E8)
val AppMagenta = Color(0xFF9C3EFF)
/**
 * Same RGB as appPurple at about 70% alpha.
 */
val appPurpleB3 = Color(0xB36E23E8)
val appPurple88 = Color(0xFF8853E8)
val AppPurpleE8 = Color(0xFFE8DEF8)
val AppGrayText = Color(0xFF535353)
/**
 * Alpha B3 is 179 of 255, about 70%, over the same gray as AppGrayText.
 */
val AppGrayTextTransparent70 = Color(0xB3535353)
val AppPink = Color(0xFFFE5F7C)
val appRed = Color(0xFFFF5659)

val BlueFF = Color(0xFF0A84FF)
val Yellow80 = Color(0xFFF2CB80)
val Orange62 = Color(0xFFFD9062)
val red30 = Color(0xFFFF3B30)
val Red = Color(0xFFFF0000)
/**
 * Red1 and Green1 are light shades, so the Delete and Cancel labels stay readable on purple buttons.
 */
val Red1 = Color(0xFFFF8A80)
val Green1 = Color(0xFFB9F6CA)
val purpleA90207 = Color(0xFFA90207)
val whiteTransparent70 = Color(0xB3FFFFFF)
val appCaption = Color(0xFFD3BDF8)
val keyHighlight = Color(0xFF36FF85)

/**
 * These aliases share values, so changing appPurple or AppGrayText changes them too.
 */
val purpleAuth = appPurple
val authInputBorder = Color(0xFF36E185)
val AuthSuccessColor = Color(0xFF58BF7E)
val authErrorColor = Color(0xFFE91E63)
val authText = AppGrayText
/**
 * primary resolves through purpleAuth to appPurple; top-level vals in a file initialize in order,
 * so each alias stays after the value it copies.
 */
val primary = purpleAuth
val primaryA70 = appPurpleB3

val ThemesGrayText = Color(0xFF969195)

/**
 * Color.Green and Color.White are Compose's predefined opaque colours.
 */
val selectedBottomNavBarColor = Color.Green
val unselectedBottomNavBarColor = Color.White
/**
 * Near-black 0F gray with B3 alpha, about 70%, so content behind the bar shows through.
 */
val backgroundBottomNavBarColor = Color(0xB30F0F0F)

val checkColor = AppPink

val shimmerColor = Color(0x40B9B9B9)

val OutlineLightColor = Color(0xFF79747E)

/**
 * White at alpha 0x40, 64 of 255, about 25%.
 */
val gray40 = Color(0x40FFFFFF)
val gray24 = Color(0x4D242424)
val grayF2 = Color(0x99F2F2F2)
val grayD25 = Color(0xFF161D25)
val Gray25 = Color(0xFF252525)
val GrayB3 = Color(0xFFB3B3B3)
val grayFF = Color(0x66FFFFFF)
val Gray4D = Color(0x4DFFFFFF)
val Gray62 = Color(0xFF626262)
val grayF3D = Color(0xF23F3D3D)
val GrayC4 = Color(0x66C4C4C4)
val gray33 = Color(0x80333333)
val GrayFF3 = Color(0xFF38383A)
/**
 * Gray1A is black at alpha 0x1A, 26 of 255, about 10%.
 */
val Gray1A = Color(0x1A000000)
val gray00 = Color(0x33000000)
val grayFD = Color(0xFFE1DDDD)
val GrayB8 = Color(0xFFB9B8B8)
val gray93 = Color(0xFF939393)
val gray = Color(0xFF8E8E8E)
/**
 * Light gray (E0 in each channel), the content colour on the purple and gray40 profile buttons.
 */
val gray20 = Color(0xFFE0E0E0)
val GrayB7 = Color(0xFFBAB7B7)
val GrayFFC = Color(0xFFC4C4C4)

val blackB3 = Color(0xB3000000)
val black66 = Color(0x66000000)
val Black0F = Color(0xFF0F0F0F)
val Black00 = Color(0x4D000000)
val Black1F = Color(0xFF1F1F1F)
val BlackBF = Color(0xBF1E1E1E)
val Black1C = Color(0xFF1C1C1E)
val black43 = Color(0xFF434243)
val BlackF20 = Color(0xFF202020)
/**
 * White at alpha 0x0A, 10 of 255, about 4%.
 */
val black0A = Color(0x0AFFFFFF)

val whiteF2 = Color(0xFFF2F2F2)
val WhiteB5 = Color(0xFFB5B5B5)
val White80F8 = Color(0x80F8F8F8)
val White33F8 = Color(0x33F8F8F8)
val white33F = Color(0x33FFFFFF)
val white27F = Color(0x27FFFFFF)
val White30F = Color(0x30FFFFFF)
