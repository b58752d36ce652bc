/*
 * Runs a multi-step wish-creation wizard and exposes its state as one StateFlow that the screen
 * observes. On creation it loads the categories for the device language on the IO dispatcher; if
 * none remain after filtering, it shows FAILURE. After that, next and onBack move through
 * CATEGORY, NAME, DESCRIPTION, DETAIL, PREVIEW and CONFIRM. Calling next on CONFIRM saves the wish
 * through the repository. Success resets the state with nextToGraph set, and an error shows
 * FAILURE.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.createWish

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.common.utils.getLanguageCode
import com.jalnevia.mindpower.core.data.repository.WishesRepository
import com.jalnevia.mindpower.core.model.Category
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class CreateWishViewModel @Inject constructor(
    private val repository: WishesRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(CrateWishUiState())

    val uiState: StateFlow<CrateWishUiState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO){
            val locale = getLanguageCode()
            // Categories flagged ignoreUserSelection are dropped, so a list where every category
            // is flagged ends in FAILURE just like an empty one.
            val categories = repository.getCategories(locale).filter { !it.ignoreUserSelection }

            withContext(Dispatchers.Main) {
                if (categories.isEmpty()) {
                    _uiState.update { it.copy(page = CreateWishPage.FAILURE) }
                } else {
                    _uiState.update { it.copy(categories = categories) }
                }
            }
        }
    }

    fun setCategory(category: Category) {
        viewModelScope.launch {
            _uiState.update { it.copy(selectedCategory = category) }
        }
    }

    fun onBack() {
        _uiState.update {
            // Any page not listed here, such as CATEGORY, FAILURE or LOADING, goes back to
            // CATEGORY.
            val page = when (it.page) {
                CreateWishPage.NAME -> CreateWishPage.CATEGORY
                CreateWishPage.DESCRIPTION -> CreateWishPage.NAME
                CreateWishPage.DETAIL -> CreateWishPage.DESCRIPTION
                CreateWishPage.PREVIEW -> CreateWishPage.DETAIL
                CreateWishPage.CONFIRM -> CreateWishPage.PREVIEW
                else -> CreateWishPage.CATEGORY
            }
            it.copy(page = page)
        }
    }

    fun next() {
        viewModelScope.launch {
            // FAILURE maps to itself, so next cannot leave it. LOADING falls into the empty else
            // branch, so a repeated tap while saving does not start a second save.
            when (uiState.value.page) {
                CreateWishPage.FAILURE -> nextTo(CreateWishPage.FAILURE)
                CreateWishPage.CATEGORY -> nextTo(CreateWishPage.NAME)
                CreateWishPage.NAME -> nextTo(CreateWishPage.DESCRIPTION)
                CreateWishPage.DESCRIPTION -> nextTo(CreateWishPage.DETAIL)
                CreateWishPage.DETAIL -> nextTo(CreateWishPage.PREVIEW)
                CreateWishPage.PREVIEW -> nextTo(CreateWishPage.CONFIRM)
                CreateWishPage.CONFIRM -> saveWish()
                else -> {}
            }
        }
    }

    private fun nextTo(page: CreateWishPage) {
        viewModelScope.launch {
            _uiState.update { it.copy(page = page) }
        }
    }

    private fun saveWish() {
        val currentState = uiState.value
        // A wizard that reaches CONFIRM without a category is sent back to CATEGORY instead of
        // saving.
        if (currentState.selectedCategory == null) {
            nextTo(CreateWishPage.CATEGORY)
            return
        }

        // Сначала переводим UI в состояние загрузки
        _uiState.update { it.copy(page = CreateWishPage.LOADING) }

        // The category and text fields are read again inside this coroutine, so the 0 and ""
        // fallbacks apply only if the category was cleared after the check above. On success the
        // whole state is replaced by a fresh default with only nextToGraph = true, which discards
        // every entered value.
        viewModelScope.launch(Dispatchers.IO) {
            repository.createWish(
                wishCategoryId = uiState.value.selectedCategory?.id ?: 0,
                wishCategoryName = uiState.value.selectedCategory?.name ?: "",
                name = uiState.value.name,
                description = uiState.value.description,
                detail = uiState.value.detail,
                onSuccess = {
                    _uiState.update { CrateWishUiState(nextToGraph = true) }
                },
                onError = {
                    _uiState.update { it.copy(page = CreateWishPage.FAILURE) }
                }
            )
        }
    }

    fun name(text: String) {
        // Text longer than 500 characters is ignored outright, not truncated, so the previous
        // value stays.
        if (text.length > 500) return
        // Whitespace-only input is stored as an empty string, but btnNextEnable checks the raw text, so
        // "  " still counts as filled.
        _uiState.update { it.copy(name = text.ifBlank { "" }, btnNextEnable = text.isNotEmpty()) }
    }

    fun description(text: String) {
        if (text.length > 500) return
        // btnNextEnable is always true here, so an empty description still lets the user continue.
        _uiState.update { it.copy(description = text.ifBlank { "" }, btnNextEnable = true) }
    }

    fun detail(text: String) {
        // Details allow up to 2000 characters, and, as with the description, an empty value still
        // enables the next button.
        if (text.length > 2000) return
        _uiState.update { it.copy(detail = text.ifBlank { "" }, btnNextEnable = true) }
    }
}
