/*
 * Holds the detail screen state for one article and saves favorite changes. init starts two
 * independent coroutines in viewModelScope: one collects the repository's article stream and
 * copies each emission into the state, clearing the loading flag, and the other loads the article
 * content on the IO dispatcher, wraps it in an HTML page and switches to Main to publish it.
 * favorite reads the article already in state, so it does nothing until the stream has emitted. It
 * writes only to the repository, so the state changes only when the stream emits again.
 */
package com.jalnevia.mindpower.feature.book.ui.screens.articleDetail

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.common.utils.analytics.Analytics
import com.jalnevia.mindpower.core.common.utils.analytics.AnalyticsEventBuilder
import com.jalnevia.mindpower.core.data.repository.ArticleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ArticleDetailViewModel @Inject constructor(
    private val repository: ArticleRepository
) : ViewModel() {

    /**
     * The single mutable source of screen state; callers get only the read-only view below.
     */
    private val _state = MutableStateFlow(ArticleDetailUiState())
    val state: StateFlow<ArticleDetailUiState> = _state.asStateFlow()

    fun init(id: Int) {
        viewModelScope.launch {
            repository.getArticleStream(id)
                .catch { e ->
                    Log.e(TAG, "article(id=$id) stream error, $e")
                }
                .collect { article ->
                    Log.e(TAG, "article id=${article.id}, isFavorite=${article.isFavorite}")
                    // update applies the copy atomically, so this write and the content write do
                    // not overwrite each other's fields.
                    _state.update {
                        it.copy(
                            article = article,
                            isFavorite = article.isFavorite,
                            isLoadingData = false
                        )
                    }
                }
        }

        viewModelScope.async(Dispatchers.IO) {
            val content = repository.getArticleContent(id)
            withContext(Dispatchers.Main) {
                // The raw content is placed inside the body; the style limits images to the view
                // width and shows white text on black.
                _state.update {
                    it.copy(
                        articleContent =
                            """<html>
                            <style>
                                img { max-width: 100%; }
                            </style>
                            <body style="color:white; background-color:black; max-width: 100%;"> 
                                $content
                            </body>
                        </html>"""
                    )
                }
            }
        }
    }

    fun favorite(id: Int) {
        state.value.article?.let { article ->
            val inFavorite = !article.isFavorite
            if (inFavorite) {
                Analytics.logEvent(AnalyticsEventBuilder.articleAddToFavorites(article.name))
            }

            viewModelScope.launch(Dispatchers.IO) {
                repository.updateFavorite(id, inFavorite)
            }
        }
    }

    companion object {
        private const val TAG = "ArticleDetailViewModel"
    }
}
