/*
 * Renders the subscription paywall in Jetpack Compose from a billing view model's state.
 * SubscriptionScreen collects that state, packs its values and the view model's actions into a
 * SubscriptionContentItem, and passes it to SubscriptionContent, which keeps no state of its own.
 * Tapping a plan card sends its product id and offer token back through chooseProduct, and the
 * returned selectedOfferToken decides which card is drawn as selected. SubscriptionsView reads
 * each product's pricing phases to build yearly or monthly cards, and derives the monthly
 * equivalent and the saving percent of the yearly plan. When the status becomes SUCCESSFUL, the
 * shared home view model is refreshed and the screen navigates back.
 */
package com.jalnevia.mindpower.feature.billing.ui.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.billingclient.api.ProductDetails
import com.jalnevia.mindpower.core.common.utils.AppLanguagesCode
import com.jalnevia.mindpower.core.common.utils.UrlConstants
import com.jalnevia.mindpower.core.common.utils.analytics.Analytics
import com.jalnevia.mindpower.core.common.utils.getLanguageCode
import com.jalnevia.mindpower.core.ui.theme.AppGrayText
import com.jalnevia.mindpower.core.ui.theme.AppGrayTextTransparent70
import com.jalnevia.mindpower.core.ui.theme.AppPink
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.Orange62
import com.jalnevia.mindpower.core.ui.theme.OutlineLightColor
import com.jalnevia.mindpower.core.ui.theme.whiteTransparent70
import com.jalnevia.mindpower.core.ui.theme.Yellow80
import com.jalnevia.mindpower.core.ui.theme.fonts
import com.jalnevia.mindpower.feature.billing.R
import com.jalnevia.mindpower.feature.billing.ui.views.FeedbackSlider
import com.jalnevia.mindpower.feature.home.ui.screens.home.HomeViewModel
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import java.util.Currency

/**
 * Tag on the agreement span of the terms text. The ClickableText handler matches tags by value, so
 * this value must differ from RESTORE_TAG.
 */
private const val AGREEMENT_TAG = "URL_TAG"
/**
 * Tag on the restore span of the terms text, dispatched to onRestoreClick.
 */
private const val RESTORE_TAG = "RESTORE_TAG"

@Composable
internal fun SubscriptionScreen(
    viewModel: SubPurchaseViewModel,
    sharedViewModel: HomeViewModel,
    navBack: () -> Unit
) {
    val state by viewModel.state.collectAsState()
    // The Kotlin cast throws if the composition's context is not an Activity, so this screen must
    // be hosted directly by one. buy needs the Activity to launch the purchase flow.
    val activity = LocalContext.current as Activity

    // Keyed on status, the effect restarts only when status changes, not on every recomposition.
    // refresh and navBack therefore run once per transition to SUCCESSFUL.
    LaunchedEffect(state.status) {
        if (state.status == BillingStatus.SUCCESSFUL) {
            // refresh is called before navBack, while this composition and its effect are still
            // active.
            sharedViewModel.refresh()
            navBack()
        }
    }

    // Captured once here; the agreement and message lambdas below use it to start the browser
    // intent.
    val context = LocalContext.current

    // Every input is a plain value or a lambda, so SubscriptionContent can also be driven by the
    // fixed values in the previews at the end of the file.
    SubscriptionContent(
        SubscriptionContentItem(
            onBackClick = navBack,
            status = state.status,
            subList = state.subDataList,
            selectedOfferToken = state.selectedOfferToken,
            onProductClick = { productId, offerToken ->
                viewModel.chooseProduct(productId, offerToken)
            },
            onBuyClick = {
                Analytics.logEvent("subscription_paywall_subscribe")
                viewModel.buy(activity)
            },
            buyBtnEnable = state.btnEnable,
            onRestoreClick = viewModel::restore,
            onAgreementClick = {
                openBrowser(UrlConstants.getAgreementUrl(getLanguageCode(true)), context)
            },
            showMessage = state.showMessage,
            onMessageClick = {
                openBrowser(UrlConstants.siteUrl, context)
            }
        )
    )
}

/**
 * An outer Box stacks the close button over a padded column. The scrolling inner column holds
 * everything else: logo, texts, feedback slider, plan area chosen by status, buy button, optional
 * message and terms line.
 */
@Composable
fun SubscriptionContent(item: SubscriptionContentItem) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(appPurple)
    ) {
        Column(
            modifier = Modifier.padding(17.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the scrolling column the height left inside the padded column. All
            // content, including the buy button and the terms, therefore scrolls as one block.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Spacer(Modifier.height(58.dp))
                Image(
                    painter = painterResource(id = R.drawable.logo),
                    contentDescription = "",
                )

                Spacer(Modifier.height(32.dp))

                Text(
                    text = stringResource(R.string.subscriptions_title),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = fonts
                    )
                )

                Spacer(Modifier.height(10.dp))

                Text(
                    text = stringResource(R.string.subscriptions_description),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3
                )

                Spacer(Modifier.height(25.dp))

                FeedbackSlider(getFeedbackList())

                Spacer(Modifier.height(31.dp))

                // LOADING, FAILURE and EMPTY each show a single card of the same size. Any other
                // status, SUCCESSFUL included, draws the product list; if subList is empty in that
                // case, nothing is drawn here.
                when (item.status) {
                    BillingStatus.LOADING -> {
                        PlaceholderCard()
                    }
                    BillingStatus.FAILURE -> {
                        ErrorCard(stringResource(R.string.subscriptions_error_msg))
                    }
                    BillingStatus.EMPTY -> {
                        ErrorCard(stringResource(R.string.subscriptions_empty_list))
                    }
                    else -> {
                        item.subList.forEach {
                            // Each ProductDetails gets its own Row of cards. A null
                            // subscriptionOfferDetails produces an empty row.
                            SubscriptionsView(
                                it.subscriptionOfferDetails,
                                item.onProductClick,
                                it,
                                item.selectedOfferToken
                            )
                        }
                    }
                }

                Spacer(Modifier.height(20.dp))

                // The disabled background stays AppPink, so only the label colour changes with
                // buyBtnEnable.
                OutlinedButton(
                    onClick = item.onBuyClick,
                    modifier = Modifier
                        .padding(start = 28.dp, end = 28.dp)
                        .height(56.dp)
                        .widthIn(max = 380.dp)
                        .fillMaxWidth(),
                    enabled = item.buyBtnEnable,
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = AppPink,
                        contentColor = Color.White,
                        disabledBackgroundColor = AppPink,
                        disabledContentColor = Color.LightGray
                    )
                ) {
                    // The colour set on the Text takes precedence over the button's content
                    // colours, so a disabled label shows Gray rather than LightGray.
                    Text(
                        stringResource(R.string.subscriptions_subscribe_btn),
                        color = if (item.buyBtnEnable) Color.White else Color.Gray
                    )
                }

                Spacer(Modifier.height(21.dp))

                // The URL annotation pushed below is never looked up. The clickable modifier makes
                // a tap anywhere on the line open the site.
                if (item.showMessage) {
                    val message = buildAnnotatedString {
                        append(stringResource(R.string.subscriptions_message))
                        append(" ")
                        pushStringAnnotation(tag = "URL", annotation = "")
                        withStyle(
                            style = SpanStyle(
                                textDecoration = TextDecoration.Underline
                            )
                        ) {
                            append(stringResource(R.string.subscriptions_message_link))
                        }
                        pop()
                    }

                    Text(
                        text = message,
                        modifier = Modifier
                            .clickable(onClick = item.onMessageClick)
                            .fillMaxWidth(),
                        style = MaterialTheme.typography.h3
                    )
                    Spacer(Modifier.height(12.dp))
                }

                // Builds "terms agreement or restore" plus an optional period, with the agreement
                // and restore parts underlined. Each underlined part sits inside its own tag
                // annotation, which push and pop delimit.
                val string = buildAnnotatedString {
                    append(stringResource(R.string.subscriptions_terms))
                    append(" ")
                    pushStringAnnotation(tag = AGREEMENT_TAG, annotation = "")
                    withStyle(
                        style = SpanStyle(
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(stringResource(R.string.subscriptions_agreement_link))
                    }
                    pop()
                    append(" ")
                    append(stringResource(R.string.subscriptions_terms_or))
                    append(" ")
                    pushStringAnnotation(tag = RESTORE_TAG, annotation = "")
                    withStyle(
                        style = SpanStyle(
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(stringResource(R.string.subscriptions_restore_link))
                    }
                    pop()
                    // Russian text ends without a trailing period
                    append(if (getLanguageCode(true) == AppLanguagesCode.RU.code) "" else ".")
                }

                // onClick receives the character offset of the tap. getStringAnnotations(offset,
                // offset + 1) returns the annotations covering that one character. Example: if the
                // terms text is 24 characters long, it and the space fill offsets 0 to 24, so a
                // tap at offset 25 falls on the first character of the agreement span and yields
                // AGREEMENT_TAG. Taps on untagged text find nothing and are ignored.
                ClickableText(
                    text = string,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.caption,
                    onClick = { offset ->
                        val offsetStyle = string.getStringAnnotations(offset, offset + 1).firstOrNull()
                        if (offsetStyle != null) {
                            // The when has no else branch, so any other tag does nothing.
                            when (offsetStyle.tag) {
                                RESTORE_TAG -> item.onRestoreClick()
                                AGREEMENT_TAG -> item.onAgreementClick()
                            }
                        }
                    }
                )
                Spacer(Modifier.height(36.dp))
            }
        }

        // Declared after the Column inside the Box, the button is drawn above the scrolling
        // content. statusBarsPadding keeps it below the status bar.
        IconButton(
            onClick = item.onBackClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding(),
            content = {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    tint = Color.White
                )
            }
        )
    }
}

/**
 * s is the selected offer token. Every pricing phase of every offer is examined: P1Y phases become
 * a YearProductCard and P1M phases a MonthPurchaseCard, while other periods draw no card. Cards
 * share the row width equally through weight(1f).
 */
@Composable
private fun SubscriptionsView(
    list: List<ProductDetails.SubscriptionOfferDetails>?,
    onProductClick: (String, String) -> Unit,
    details: ProductDetails,
    s: String
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        list?.forEach { offer ->
            offer.pricingPhases.pricingPhaseList.forEach { pricingPhase ->
                val priceDec = pricingPhase.priceAmountMicros.toDouble() / 1_000_000.0
                val currencyCode = pricingPhase.priceCurrencyCode
                val price = priceDec.formattedPrice(currencyCode)
                when (pricingPhase.billingPeriod) {
                    "P1Y" -> {
                        // Saving of the yearly plan against twelve monthly payments, in percent
                        var percentSale: Int? = null
                        // Scans all offers of this product for one whose first phase is monthly.
                        // The last match wins, and with no monthly offer percentSale stays null.
                        // Indexing [0] requires each offer to have at least one pricing phase.
                        list.forEach {
                            val monthPhase = it.pricingPhases.pricingPhaseList[0]
                            if (monthPhase.billingPeriod == "P1M") {
                                // Example: a year at 29_990_000 and a month at 4_990_000 give
                                // 29_990_000 / 59_880_000 × 100 = 50.08. toInt truncates that to
                                // 50, so the saving is 100 − 50 = 50. 12 * priceAmountMicros is
                                // computed as a Long.
                                percentSale = 100 - (pricingPhase.priceAmountMicros.toDouble() /
                                        (12 * monthPhase.priceAmountMicros) * 100).toInt()
                            }
                        }

                        // Example: 29_990_000 / 1_000_000.0 / 12 = 2.4991…, which formattedPrice
                        // rounds to "2.50".
                        val amountOneMonth = pricingPhase.priceAmountMicros / 1_000_000.0 / 12
                        val monthPrice = amountOneMonth.formattedPrice(pricingPhase.priceCurrencyCode)
                        // A card counts as selected when its offer token equals s. Cards of the
                        // same product share one productId but carry different tokens.
                        YearProductCard(
                            Modifier.weight(1f),
                            onClick = {
                                Analytics.logEvent("subscription_paywall_tap_1_year")
                                onProductClick(details.productId, offer.offerToken)
                            },
                            percentSale = percentSale,
                            yearPrice = price,
                            monthPrice = monthPrice,
                            selected = s == offer.offerToken
                        )
                    }
                    "P1M" -> {
                        MonthPurchaseCard(
                            Modifier.weight(1f),
                            onClick = {
                                Analytics.logEvent("subscription_paywall_tap_1_month")
                                onProductClick(details.productId, offer.offerToken)
                            },
                            month = price,
                            selected = s == offer.offerToken
                        )
                    }
                }

                // Inside a Row, this Spacer has a height but no width. It adds no gap between
                // cards and only sets a minimum row height.
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}

/**
 * Currency.getInstance expects an ISO 4217 code. The symbol it returns, and the decimal separator
 * from String.format, both follow the default locale. Example: 2.4991 with "USD" in a US locale
 * gives "2.50 $".
 */
@Composable
private fun Double.formattedPrice(currency: String): String {
    val symbols = Currency.getInstance(currency).symbol
    return "${String.format("%.2f", this)} $symbols"
}

/**
 * Pairs each reviewer drawable with its feedback text, fourteen entries in order. It is composable
 * because stringResource resolves the strings at composition, using the current configuration.
 */
@Composable
private fun getFeedbackList(): List<Pair<Int, String>> {
    return listOf(
        R.drawable.ic_user_1 to stringResource(R.string.subscriptions_feedback_1),
        R.drawable.ic_user_2 to stringResource(R.string.subscriptions_feedback_2),
        R.drawable.ic_user_3 to stringResource(R.string.subscriptions_feedback_3),
        R.drawable.ic_user_4 to stringResource(R.string.subscriptions_feedback_4),
        R.drawable.ic_user_5 to stringResource(R.string.subscriptions_feedback_5),
        R.drawable.ic_user_6 to stringResource(R.string.subscriptions_feedback_6),
        R.drawable.ic_user_7 to stringResource(R.string.subscriptions_feedback_7),
        R.drawable.ic_user_8 to stringResource(R.string.subscriptions_feedback_8),
        R.drawable.ic_user_9 to stringResource(R.string.subscriptions_feedback_9),
        R.drawable.ic_user_10 to stringResource(R.string.subscriptions_feedback_10),
        R.drawable.ic_user_11 to stringResource(R.string.subscriptions_feedback_11),
        R.drawable.ic_user_12 to stringResource(R.string.subscriptions_feedback_12),
        R.drawable.ic_user_13 to stringResource(R.string.subscriptions_feedback_13),
        R.drawable.ic_user_14 to stringResource(R.string.subscriptions_feedback_14)
    )

}

/**
 * The whole card is a square and clickable, including the 25 dp gradient band that shows the
 * saving; a null percentSale is shown as 0. Below the band, the body shows the term, the monthly
 * equivalent and the yearly price. It turns white, with gray text, when selected.
 */
@Composable
fun YearProductCard(
    modifier: Modifier,
    onClick: () -> Unit,
    percentSale: Int?,
    yearPrice: String,
    monthPrice: String,
    selected: Boolean
) {
    // clickable comes before aspectRatio and applies to the whole column, so tapping the saving
    // band also selects the plan.
    Column(
        modifier.clickable(onClick = onClick).aspectRatio(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val brush = Brush.linearGradient(
            colors = listOf(
                Orange62,
                Yellow80
            )
        )
        Box(
            modifier = Modifier
                .height(25.dp)
                .background(
                    shape = RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp),
                    brush = brush
                )
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.subscriptions_save, percentSale ?: 0),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 2.dp),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h4
            )
        }

        // The border and the background use the same shape, rounding only the bottom-end corner,
        // so the selected white fill matches the outline.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .border(
                    width = 1.dp,
                    color = OutlineLightColor,
                    shape = RoundedCornerShape(bottomEnd = 6.dp)
                )
                .background(
                    color = if (selected) Color.White else Color.Transparent,
                    shape = RoundedCornerShape(bottomEnd = 6.dp)
                )
                .defaultMinSize(minHeight = 142.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.subscriptions_year_term),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = if (selected) AppGrayText else Color.White,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.h2
            )
            Spacer(Modifier.height(6.dp))

            Text(
                text = "$monthPrice ${stringResource(R.string.subscriptions_money_per_month)}",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = if (selected) AppGrayTextTransparent70 else whiteTransparent70,
                style = MaterialTheme.typography.h2
            )

            Text(
                text = "$yearPrice ${stringResource(R.string.subscriptions_money_per_year)}",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = if (selected) AppGrayTextTransparent70 else whiteTransparent70,
                style = MaterialTheme.typography.h3
            )

            Spacer(Modifier.height(11.dp))

            // The check mark and the empty circle are both 20 dp, so the card's height does not
            // change with selection.
            if (selected) {
                Icon(
                    painter = painterResource(R.drawable.ic_check_mark),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.CenterHorizontally)
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.CenterHorizontally)
                        .border(1.dp, Color.White, RoundedCornerShape(50))
                )
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * A square monthly plan card. Only its left corners are rounded, and it turns white with gray text
 * when selected.
 */
@Composable
fun MonthPurchaseCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    month: String,
    selected: Boolean
) {
    Column(
        modifier = modifier.aspectRatio(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This 25 dp gap matches the height of the yearly card's gradient band, so the bodies of
        // the two cards start at the same height in a shared Row.
        Spacer(Modifier.height(25.dp))
        val shape = RoundedCornerShape(
            topStart = 6.dp,
            topEnd = 0.dp,
            bottomEnd = 0.dp,
            bottomStart = 6.dp
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .border(
                    width = 1.dp,
                    color = OutlineLightColor,
                    shape = shape
                )
                .background(
                    color = if (selected) Color.White else Color.Transparent,
                    shape = shape
                )
                .clickable(onClick = onClick)
                .defaultMinSize(minHeight = 142.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.subscriptions_month_term),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = if (selected) AppGrayText else Color.White,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.h2
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = "${month} ${stringResource(R.string.subscriptions_money_per_month)}",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = if (selected) AppGrayTextTransparent70 else whiteTransparent70,
                style = MaterialTheme.typography.h2
            )
            Spacer(Modifier.height(32.dp))

            if (selected) {
                Icon(
                    painter = painterResource(R.drawable.ic_check_mark),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.CenterHorizontally)
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(20.dp)
                        .border(1.dp, Color.White, RoundedCornerShape(50))
                        .align(Alignment.CenterHorizontally)
                )
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

@Composable
fun PlaceholderCard() {
    Column(
        modifier = Modifier.aspectRatio(2f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(25.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .border(
                    width = 1.dp,
                    color = OutlineLightColor,
                    shape = RoundedCornerShape(6.dp)
                )
                .placeholder(
                    visible = true,
                    color = Color.Transparent,
                    shape = RoundedCornerShape(6.dp),
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = Color.White
                    )
                )
        )
    }
}

/**
 * Uses the same 2:1 outer shape and 25 dp top gap as PlaceholderCard, so the plan area keeps its
 * size when loading turns into an error. The message is drawn in white on a gray rounded box.
 */
@Composable
fun ErrorCard(message: String) {
    Column(
        modifier = Modifier.aspectRatio(2f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(25.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(
                    color = Color.Gray,
                    shape = RoundedCornerShape(6.dp)
                )
                .padding(start = 18.dp, top = 23.dp, end = 18.dp, bottom = 24.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = message,
                color = Color.White,
                style = MaterialTheme.typography.h2
            )
        }
    }
}

/**
 * Sends an ACTION_VIEW intent for the parsed URL, which the system routes to an app that can open
 * it.
 */
private fun openBrowser(url: String, context: Context) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    context.startActivity(intent)
}

/**
 * Shows the LOADING state with an empty list and the message line enabled, so the placeholder card
 * and the site link are both visible.
 */
@Preview
@Composable
private fun PurchasePreview() {
    MindPowerTheme {
        SubscriptionContent(
            SubscriptionContentItem(
                onBackClick = {},
                status = BillingStatus.LOADING,
                subList = listOf(),
                selectedOfferToken = "",
                onProductClick = { _, _ -> },
                onBuyClick = {},
                buyBtnEnable = true,
                onRestoreClick = {},
                onAgreementClick = {},
                showMessage = true,
                onMessageClick = {}
            )
        )
    }
}

/**
 * Shows a single selected monthly card with a fixed price string in place of a formatted one.
 */
@Preview
@Composable
private fun SubPurchaseCardPreview() {
    MindPowerTheme {
        MonthPurchaseCard(
            Modifier,
            onClick = {},
            month = "2.99$",
            selected = true
        )
    }
}
