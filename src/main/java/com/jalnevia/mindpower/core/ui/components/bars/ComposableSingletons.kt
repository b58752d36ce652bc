/*
 * Holds twenty-six prebuilt composable lambdas, each drawing one fixed Icon or Text, so callers
 * can pass the same instance as slot content on every recomposition. Each value comes from
 * composableLambdaInstance with its own key and tracked set to false, then is cast to the function
 * type the runtime invokes. That type is Function2 of Composer and Int for content without a
 * receiver, or Function3 with a leading RowScope for row-scoped content. Because the values live
 * in a Kotlin object, all of them are built together the first time any one is read, and none
 * holds state of its own.
 */
package com.jalnevia.mindpower.core.ui.components.bars

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.jalnevia.mindpower.core.ui.R
import com.jalnevia.mindpower.core.ui.theme.GrayB3
import com.jalnevia.mindpower.core.ui.theme.GrayCdcdcd
import com.jalnevia.mindpower.core.ui.theme.Purple3
import com.jalnevia.mindpower.core.ui.theme.Purple5
import com.jalnevia.mindpower.core.ui.theme.Yellow7

// Shared composable lambdas used by the top bars; each is created once with a fixed key.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$TopBarKt` {
    /**
     * White menu icon, and the first of three pairs here that draw one drawable in two tints,
     * alongside the eye pairs and the two close icons.
     */
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(320405146, false) @Composable {
        // Icon applies the tint as a colour filter, so the drawable's own colours are replaced by
        // white while its alpha is kept. An empty contentDescription still adds a description and
        // image role to semantics, unlike the null passed by lambda-14 and lambda-15.
        Icon(
            painterResource(R.drawable.ic_menu), contentDescription = "",
            tint = Color.White
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Open-eye icon in Purple5; lambda-4 draws the same drawable in Yellow7, so the two differ
     * only in tint and key.
     */
    internal val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(-935838092, false) @Composable {
        Icon(
            painterResource(R.drawable.ic_eye), contentDescription = "",
            tint = Purple5
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Closed-eye icon in Purple3, drawing exactly what lambda-5 draws; they remain separate
     * instances with separate keys, so editing one leaves the other unchanged.
     */
    internal val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(749412328, false) @Composable {
        Icon(
            painterResource(R.drawable.ic_eye_closed), contentDescription = "",
            tint = Purple3
        )
    } as Function2<Composer, Int, Unit>

    internal val `lambda-4`: Function2<Composer, Int, Unit> = composableLambdaInstance(-2031853434, false) @Composable {
        Icon(
            painterResource(R.drawable.ic_eye), contentDescription = "",
            tint = Yellow7,

        )
    } as Function2<Composer, Int, Unit>

    internal val `lambda-5`: Function2<Composer, Int, Unit> = composableLambdaInstance(484181678, false) @Composable {
        Icon(
            painterResource(R.drawable.ic_eye_closed), contentDescription = "",
            tint = Purple3
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Closed eye in Yellow7, the closed counterpart of the open eye in lambda-4.
     */
    internal val `lambda-6`: Function2<Composer, Int, Unit> = composableLambdaInstance(-650275346, false) @Composable {
        Icon(
            painterResource(R.drawable.ic_eye_closed), contentDescription = "",
            tint = Yellow7
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Closed eye in GrayCdcdcd, the third tint of ic_eye_closed in this object after Purple3 and
     * Yellow7.
     */
    internal val `lambda-7`: Function2<Composer, Int, Unit> = composableLambdaInstance(2021400202, false) @Composable {
        Icon(
            painterResource(R.drawable.ic_eye_closed), contentDescription = "",
            tint = GrayCdcdcd
        )
    } as Function2<Composer, Int, Unit>

    /**
     * copy keeps every other attribute of the current theme's h6 and overrides only the size, set
     * to 20 sp, and the colour, set to white. The RowScope receiver is ignored and is there only
     * so the lambda fits row-scoped slots.
     */
    internal val `lambda-8`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(206179576, false) @Composable { _: RowScope ->
            Text(
                text = stringResource(R.string.profile_header),
                style = MaterialTheme.typography.h6.copy(
                    fontSize = 20.sp,
                    color = Color.White
                )
            )
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Styled exactly like lambda-8 but with another string resource; stringResource resolves
     * during composition, so the text follows the current configuration.
     */
    internal val `lambda-9`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-2051130495, false) @Composable { _: RowScope ->
            Text(
                text = stringResource(R.string.your_profile_header),
                style = MaterialTheme.typography.h6.copy(
                    fontSize = 20.sp,
                    color = Color.White
                )
            )
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Down-arrow in GrayB3 as row-scoped content; lambda-11 is its up-arrow partner, differing
     * only in drawable and key.
     */
    internal val `lambda-10`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1527790900, false) @Composable { _: RowScope ->
            Icon(
                painterResource(R.drawable.ic_arrow_drop_down), contentDescription = "",
                tint = GrayB3
            )
        } as Function3<RowScope, Composer, Int, Unit>

    internal val `lambda-11`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1580589323, false) @Composable { _: RowScope ->
            Icon(
                painterResource(R.drawable.ic_arrow_drop_up), contentDescription = "",
                tint = GrayB3
            )
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * Black close icon; lambda-20 draws the same drawable in white.
     */
    internal val `lambda-12`: Function2<Composer, Int, Unit> = composableLambdaInstance(1390096350, false) @Composable {
        Icon(
            painterResource(R.drawable.ic_close), contentDescription = "",
            tint = Color.Black
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Black check icon; lambda-24 uses the separate ic_done drawable, also in black.
     */
    internal val `lambda-13`: Function2<Composer, Int, Unit> = composableLambdaInstance(-794179587, false) @Composable {
        Icon(
            painterResource(R.drawable.ic_check), contentDescription = "",
            tint = Color.Black
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Passing null rather than an empty string marks this back arrow as decorative, so no
     * description semantics are added.
     */
    internal val `lambda-14`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1267643154, false) @Composable {
            Icon(
                painterResource(R.drawable.ic_navigate_before), contentDescription = null,
                tint = Color.White
            )
        } as Function2<Composer, Int, Unit>

    /**
     * Also decorative (null description), tinted GrayB3 like the arrows in lambda-10 and
     * lambda-11.
     */
    internal val `lambda-15`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1935461934, false) @Composable {
            Icon(
                painterResource(R.drawable.ic_more_horiz), contentDescription = null,
                tint = GrayB3
            )
        } as Function2<Composer, Int, Unit>

    /**
     * The explicit Color.Black argument takes precedence over whatever colour the theme's h4 style
     * carries.
     */
    internal val `lambda-16`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1625756833, false) @Composable { _: RowScope ->
            Text(
                text = stringResource(R.string.delete_all_from_local),
                color = Color.Black, style = MaterialTheme.typography.h4
            )
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * White text with no style argument, so font and size come from the ambient text style of the
     * enclosing content.
     */
    internal val `lambda-17`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-334266160, false) @Composable { _: RowScope ->
            Text(
                text = stringResource(R.string.btn_delete),
                color = Color.White
            )
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * With neither colour nor style given, Text takes the ambient style's colour if set, otherwise
     * the current content colour and alpha.
     */
    internal val `lambda-18`: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(366185287, false) @Composable { _: RowScope ->
            Text(text = stringResource(R.string.delete_all_from_network))
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * White delete icon with empty description, matching lambda-20's white close icon.
     */
    internal val `lambda-19`: Function2<Composer, Int, Unit> = composableLambdaInstance(1981126910, false) @Composable {
        Icon(
            painterResource(R.drawable.ic_delete), contentDescription = "",
            tint = Color.White
        )
    } as Function2<Composer, Int, Unit>

    internal val `lambda-20`: Function2<Composer, Int, Unit> = composableLambdaInstance(1990897471, false) @Composable {
        Icon(
            painterResource(R.drawable.ic_close), contentDescription = "",
            tint = Color.White
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Pencil in Purple3; lambda-22 repeats it in Yellow7, the same two tints used by the eye
     * icons.
     */
    internal val `lambda-21`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1330738322, false) @Composable {
        Icon(
            painterResource(R.drawable.ic_pencil), contentDescription = "",
            tint = Purple3
        )
    } as Function2<Composer, Int, Unit>

    internal val `lambda-22`: Function2<Composer, Int, Unit> = composableLambdaInstance(-208373853, false) @Composable {
        Icon(
            painterResource(R.drawable.ic_pencil), contentDescription = "",
            tint = Yellow7
        )
    } as Function2<Composer, Int, Unit>

    /**
     * Play icon in Yellow7, the only play drawable in this object.
     */
    internal val `lambda-23`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-2094189450, false) @Composable {
            Icon(
                painterResource(R.drawable.ic_play), contentDescription = "",
                tint = Yellow7
            )
        } as Function2<Composer, Int, Unit>

    internal val `lambda-24`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-767711259, false) @Composable {
            Icon(
                painterResource(R.drawable.ic_done), contentDescription = "",
                tint = Color.Black
            )
        } as Function2<Composer, Int, Unit>

    /**
     * Black drag-handle icon; like the rest it captures nothing, so one instance can be shared by
     * every caller.
     */
    internal val `lambda-25`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1473765903, false) @Composable {
            Icon(
                painterResource(R.drawable.ic_drag_handle), contentDescription = "",
                tint = Color.Black
            )
        } as Function2<Composer, Int, Unit>

    /**
     * White add icon, the last lambda here; any new entry needs its own distinct key for
     * composableLambdaInstance.
     */
    internal val `lambda-26`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1583224510, false) @Composable {
            Icon(
                painterResource(R.drawable.ic_add), contentDescription = "",
                tint = Color.White
            )
        } as Function2<Composer, Int, Unit>
}
