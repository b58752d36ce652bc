/*
 * Shows an editor for one wish. The outer composable asks the view model to load the wish by id,
 * collects its uiState, and turns it into plain strings plus a loader flag for a stateless content
 * composable. The content keeps its own name and details text state, filled from the loaded wish,
 * and hands the edited text back through the save callback. Once the view model's state becomes
 * SAVED the screen calls navBack, and while it is INIT or SAVING a progress dialog that cannot be
 * dismissed covers the form.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.editor

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.jalnevia.mindpower.core.ui.components.ProgressIndicator
import com.jalnevia.mindpower.core.ui.components.bars.TopBar
import com.jalnevia.mindpower.core.ui.theme.appPurple
import com.jalnevia.mindpower.core.ui.theme.appPurpleB3
import com.jalnevia.mindpower.core.ui.theme.whiteTransparent70
import com.jalnevia.mindpower.core.ui.theme.MindPowerTheme
import com.jalnevia.mindpower.feature.wishes.R

@Composable
fun EditWishScreen(navBack: () -> Unit, id: Int, viewModel: EditWishViewModel) {
    // collectAsState subscribes to uiState and recomposes on each new emission, so every
    // state.value read below sees the latest snapshot.
    val state = viewModel.uiState.collectAsState()

    // Keyed on id, so init runs on first composition and again only when a different id is passed
    // in; recompositions with the same id do not reload.
    LaunchedEffect(id) {
        viewModel.init(id)
    }

    // Keyed on the state enum, so the effect reruns on every state change but navigates back only
    // when the new value is SAVED.
    LaunchedEffect(state.value.state) {
        if (state.value.state == EditWishState.SAVED) {
            navBack()
        }
    }

    // A null wish maps to empty strings, so the fields show their labels until loading finishes.
    // The loader flag is true for INIT and SAVING only.
    EditWishContent(
        onBackClick = navBack,
        onSaveClick = viewModel::save,
        category = state.value.wish?.category ?: "",
        wishName = state.value.wish?.name ?: "",
        wishDetails = state.value.wish?.details ?: "",
        showLoader = state.value.state == EditWishState.INIT || state.value.state == EditWishState.SAVING
    )
}

@Suppress("FunctionName")
@Composable
private fun EditWishContent(
    onBackClick: () -> Unit, onSaveClick: (String, String) -> Unit,
    category: String, wishName: String, wishDetails: String, showLoader: Boolean
) {

    // Remembered local text survives recomposition, so the user's typing is not replaced each time
    // the parent recomposes. It is overwritten only by the effect below.
    val name = remember { mutableStateOf("") }
    val details = remember { mutableStateOf("") }

    // Reruns whenever either incoming value changes. Empty incoming values are ignored, so a field
    // keeps what was typed. For example, a wish with name "Run" and empty details sets only the
    // name and leaves details as they were.
    LaunchedEffect(wishName, wishDetails) {
        // Writes both incoming values to the log on every run of the effect.
        Log.e("TAG", "name=$wishName, det=$wishDetails")
        if (wishName.isNotEmpty()) {
            name.value = wishName
        }
        if (wishDetails.isNotEmpty()) {
            details.value = wishDetails

        }
    }
    // Both text fields' Done actions use this to drop focus from the field.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = appPurple),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBar(onBackClick = onBackClick)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 17.dp, end = 17.dp)
        ) {
            // The list fills the Box and the save button is drawn over its bottom edge, so the
            // trailing spacer is what lets the last field scroll clear of the button.
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                item {
                    Text(
                        text = stringResource(id = R.string.wishes_c4_text),
                        fontSize = 24.sp,
                        style = MaterialTheme.typography.h2
                    )
                }
                item { Spacer(modifier = Modifier.height(40.dp)) }
                item {
                    Text(
                        text = category,
                        style = MaterialTheme.typography.h5
                    )
                    // Whitespace-only input is stored as "", so typing "   " empties the field,
                    // brings back the label and disables the save button.
                    TextField(value = name.value,
                        onValueChange = {
                            name.value = if (it.isBlank()) "" else it
                        },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = MaterialTheme.typography.h1,
                        label = {
                            if (name.value.isEmpty()) {
                                Text(text = stringResource(R.string.wishes_c_input_label))
                            }
                        },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = {
                            focusManager.clearFocus()
                        }),
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = Color.White,
                            backgroundColor = Color.Transparent,
                            focusedIndicatorColor = Color.White,
                            cursorColor = Color.White,
                            trailingIconColor = Color.White
                        )
                    )

                    Spacer(modifier = Modifier.height(32.dp))

                    // Same blank-to-empty rule as the name field. imePadding adds bottom padding
                    // equal to the keyboard height so this field stays above it.
                    TextField(value = details.value,
                        onValueChange = {
                            details.value = if (it.isBlank()) "" else it
                        },
                        modifier = Modifier.focusable(enabled = true).imePadding().fillMaxWidth(),
                        textStyle = MaterialTheme.typography.h3,
                        label = {
                            if (details.value.isEmpty()) {
                                Text(text = stringResource(R.string.wishes_c_input_label))
                            }
                        },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = {
                            focusManager.clearFocus()
                        }),
                        colors = TextFieldDefaults.textFieldColors(
                            textColor = Color.White,
                            backgroundColor = Color.Transparent,
                            focusedIndicatorColor = Color.White,
                            cursorColor = Color.White,
                            trailingIconColor = Color.White
                        )
                    )
                }
                // The button takes 19 + 56 + 26 = 101dp at the bottom, so 112dp of trailing space
                // keeps the details field from ending up under it.
                item { Spacer(modifier = Modifier.height(112.dp)) }
            }
            // Enabled only while the name is non-empty, and details may stay empty. The click
            // passes the current local text rather than the values loaded from the view model.
            OutlinedButton(
                onClick = {
                    onSaveClick.invoke(name.value, details.value)
                },
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(top = 19.dp, bottom = 26.dp)
                    .height(56.dp)
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth(),
                enabled = name.value.isNotEmpty(),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.White,
                    contentColor = appPurple,
                    disabledBackgroundColor = whiteTransparent70,
                    disabledContentColor = appPurpleB3
                )
            ) {
                Text(
                    text = stringResource(id = R.string.wishes_c_btn_save),
                    style = MaterialTheme.typography.h3,
                    color = appPurple,
                )
            }
        }
    }

    // The empty onDismissRequest and both dismiss flags set to false mean back presses and outside
    // taps do nothing. The dialog goes away only when showLoader turns false.
    if (showLoader) {
        Dialog(
            onDismissRequest = {},
            DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        ) {
            ProgressIndicator()
        }
    }
}

@Preview(device = Devices.PIXEL_4_XL, showBackground = true)
@Composable
private fun EditWishPreview() {
    MindPowerTheme {
    }
}
