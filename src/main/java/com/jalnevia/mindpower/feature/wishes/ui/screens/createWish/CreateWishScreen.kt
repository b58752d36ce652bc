/*
 * Renders the multi-step wish creation flow as one Compose screen driven by CreateWishViewModel's
 * uiState. The screen collects that state, picks a page composable from state.page, and wires each
 * page's input and next callbacks back into the view model, which decides the following page.
 * System back and the top bar arrow share one handler. When the view model raises nextToGraph, the
 * screen leaves through navToNext, while CreateWishContent supplies the purple frame and top bar
 * around whichever page is shown.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.jalnevia.mindpower.core.ui.components.bars.TopBar
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.feature.wishes.R
import com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.pages.CreateWishCategoryPage
import com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.pages.CreateWishFailurePage
import com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.pages.CreateWishLastPage
import com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.pages.CreateWishLoadingPage
import com.jalnevia.mindpower.feature.wishes.ui.screens.createWish.pages.CreateWishTextPage

@Composable
fun CreateWishScreen(
    navBack: () -> Unit,
    navToNext: () -> Unit,
    viewModel: CreateWishViewModel
) {

    // collectAsState recomposes the screen each time the view model emits a new state, and every
    // branch below reads from this snapshot.
    val state by viewModel.uiState.collectAsState()

    // Keyed on nextToGraph, the effect restarts only when the flag changes value, so navToNext is
    // called once per change to true rather than on every recomposition.
    LaunchedEffect(state.nextToGraph) {
        if (state.nextToGraph) navToNext()
    }

    // On the first page back leaves the screen, otherwise it returns to the previous page
    val back = {
        if (state.page == CreateWishPage.CATEGORY) navBack() else viewModel.onBack()
    }
    // The system back gesture goes through the same lambda as the top bar arrow, so both act
    // identically on every page.
    BackHandler { back() }

    CreateWishContent(
        navBack = { back() }
    ) {
        // Every page except failure and loading passes viewModel::next as its button action,
        // leaving page order to the view model.
        when (state.page) {
            CreateWishPage.CATEGORY -> CreateWishCategoryPage(
                categories = state.categories,
                selectedCategoryId = state.selectedCategory?.id,
                onNextClick = viewModel::next,
                onCategoryClick = viewModel::setCategory
            )
            // The next button here is enabled whatever the input, and the field is capped at 500
            // symbols.
            CreateWishPage.NAME -> CreateWishTextPage(
                bigText = stringResource(R.string.wishes_c2_text),
                placeholderText = stringResource(R.string.wishes_c2_input_text),
                inputValue = state.description,
                onValueChange = viewModel::description,
                maxSymbols = 500,
                nextBtnEnabled = true,
                onNextClick = viewModel::next
            )
            // This is the only text page whose next button depends on state, using btnNextEnable
            // as computed by the view model.
            CreateWishPage.DESCRIPTION -> CreateWishTextPage(
                bigText = stringResource(R.string.wishes_c3_text),
                placeholderText = stringResource(R.string.wishes_c3_input_text),
                inputValue = state.name,
                onValueChange = viewModel::name,
                maxSymbols = 500,
                nextBtnEnabled = state.btnNextEnable,
                onNextClick = viewModel::next
            )
            // The detail field allows up to 2000 symbols and replaces the default button label
            // with the save string.
            CreateWishPage.DETAIL -> CreateWishTextPage(
                bigText = stringResource(R.string.wishes_c3_text_2),
                placeholderText = stringResource(R.string.wishes_c2_input_text),
                inputValue = state.detail,
                onValueChange = viewModel::detail,
                maxSymbols = 2000,
                nextBtnEnabled = true,
                onNextClick = viewModel::next,
                btnText = stringResource(R.string.wishes_c_btn_save)
            )
            // PREVIEW and CONFIRM share CreateWishLastPage. PREVIEW adds a message and the ready
            // label, while CONFIRM passes a null message and the add label. With no category
            // selected, both show an empty string.
            CreateWishPage.PREVIEW -> CreateWishLastPage(
                message = stringResource(R.string.wishes_c4_text),
                category = state.selectedCategory?.name ?: "",
                name = state.name,
                detail = state.detail,
                onNextClick = viewModel::next,
                btnText = stringResource(R.string.wishes_c_btn_ready)
            )
            CreateWishPage.CONFIRM -> CreateWishLastPage(
                message = null,
                category = state.selectedCategory?.name ?: "",
                name = state.name,
                detail = state.detail,
                onNextClick = viewModel::next,
                btnText = stringResource(R.string.wishes_c_btn_add)
            )
            // Any page value not matched above falls to the else branch and shows the loading
            // page.
            CreateWishPage.FAILURE -> CreateWishFailurePage()
            else -> CreateWishLoadingPage()
        }
    }
}

@Composable
fun CreateWishContent(
    navBack: () -> Unit,
    content: @Composable () -> Unit
){
    // The column fills the screen on appPurple and keeps the top bar first, with the page content
    // stacked beneath it.
    Column(
        Modifier
            .fillMaxSize()
            .background(appPurple),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(
            title = stringResource(R.string.wishes_c_title),
            onBackClick = navBack
        )
        content()
    }
}

/**
 * The preview draws only the frame, with an empty content slot and a no-op back, so it needs no
 * view model.
 */
@Preview
@Composable
private fun CreateWishPreview(){
    MindPowerTheme {
        CreateWishContent(navBack = {}) {

        }
    }
}
