/*
 * Drives a PDF screen's state from the repository and asks a work helper for downloads when no
 * file is present yet. Each launch function collects one repository stream in viewModelScope and,
 * on every emission, sets the title, then either publishes the file with loading cleared or
 * requests a download. Both functions write the same uiState.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.pdf

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalnevia.mindpower.core.data.repository.LessonRepository
import com.jalnevia.mindpower.core.work.WorkHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PdfViewModel @Inject constructor(
    private val lessonRepository: LessonRepository,
    private val workHelper: WorkHelper
) : ViewModel() {

    /**
     * Loading starts true and only clears when an emission carries a non-blank file, so the screen
     * shows progress until then.
     */
    private val _uiState = MutableStateFlow(PdfUiState(loading = true))
    val uiState: StateFlow<PdfUiState> = _uiState.asStateFlow()

    companion object {
        private val TAG = PdfViewModel::class.simpleName
    }

    fun launchLessonPresentation(lessonId: Int) {
        viewModelScope.launch {
            // Each call starts another collector, so two calls leave two collectors writing
            // uiState; catch only logs and ends collection, leaving loading true.
            lessonRepository.getLessonStream(lessonId)
                .catch { Log.e(TAG, "getLessonStream(id=$lessonId) failed, $it") }
                .collect { lesson ->
                    _uiState.update {
                        it.copy(title = lesson.lessonPresentationDescription ?: "")
                    }
                    with(lesson.lessonPresentationFile) {
                        // A null or blank file requests a download and leaves loading and fileUrl
                        // unchanged.
                        if (isNullOrBlank()) {
                            workHelper.downloadLessonResource(lessonId)
                        } else {
                            _uiState.update {
                                it.copy(fileUrl = this, loading = false)
                            }
                        }
                    }
                }
        }
    }

    fun launchPdf(pdfId: Int) {
        viewModelScope.launch {
            lessonRepository.getLessonResourceStream(pdfId)
                .catch { Log.e(TAG, "getPdfStream(id=$pdfId) failed, $it") }
                .collect { pdf ->
                    _uiState.update { it.copy(title = pdf.description ?: "") }
                    // Same rule as lessons: blank file means download, otherwise publish it and
                    // clear loading.
                    with(pdf.presentationFile) {
                        if (isNullOrBlank()) {
                            workHelper.downloadPdf(pdfId)
                        } else {
                            _uiState.update {
                                it.copy(fileUrl = this, loading = false)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Does not touch uiState; the id is handed straight to the work helper.
     */
    fun savePdf(id: Int) {
        workHelper.savePdfToDownloads(id)
    }
}
