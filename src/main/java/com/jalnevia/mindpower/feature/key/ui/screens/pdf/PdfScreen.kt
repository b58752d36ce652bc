/*
 * Shows a PDF that a view model loads into a full-screen viewer under a top bar, and for resource
 * PDFs adds a download action. PdfScreen collects the view model's uiState, starts the load for
 * the given id, and bundles state and callbacks into a PDFContentItem that PDFContent renders.
 * PDFContent draws a spinner while loading, the top bar, the PDF view once a file URL exists, and
 * a confirmation dialog. The showDialog flag is owned by PdfScreen: the download paths set it to
 * true and the dialog's buttons clear it.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.pdf

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.LinearLayout
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.net.toFile
import com.jalnevia.mindpower.core.ui.components.bars.TopBar
import com.jalnevia.mindpower.feature.key.R
import com.jalnevia.mindpower.core.ui.R as CoreUiR
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.util.FitPolicy

private const val TAG = "PdfScreen"
@Composable
fun PdfScreen(navBack: () -> Unit, id: Int = 0, isResource: Boolean, viewModel: PdfViewModel) {
    // collectAsState recomposes the screen each time the view model emits a new loading flag,
    // fileUrl or title.
    val uiState by viewModel.uiState.collectAsState()
    // remember keeps the dialog flag across recompositions only; it starts over as false when the
    // composition is recreated, as after a configuration change.
    var showDialog by remember { mutableStateOf(false) }
    // The system permission prompt returns true only if the user grants it. Only then is the file
    // saved and the dialog opened; a refusal is just logged.
    val requestPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            viewModel.savePdf(id)
            showDialog = true
        } else {
            Log.e(TAG, "WRITE_EXTERNAL_STORAGE not granted")
        }
    }
    // Keying on id and isResource reruns the load only when one of them changes, not on every
    // recomposition. isResource chooses between launchPdf and launchLessonPresentation.
    LaunchedEffect(id, isResource) {
        if (isResource) {
            viewModel.launchPdf(id)
        } else {
            viewModel.launchLessonPresentation(id)
        }
    }
    // The final lambda receives the dialog state from PDFContent, so passing true shows the dialog
    // and passing false hides it.
    PDFContent(
        PDFContentItem(uiState.loading, uiState.fileUrl, uiState.title, navBack, isResource, requestPermissionLauncher, {
            viewModel.savePdf(id)
        }, showDialog) {
            showDialog = it
        }
    )
}

@Composable
fun PDFContent(pdfContentItem: PDFContentItem) {
    val context = LocalContext.current
    // Box stacks its children in order: the centred spinner, then the column, then the dialog on
    // top.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        if (pdfContentItem.loading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .width(54.dp)
                    .align(Alignment.Center)
            )
        }
        Column {
            TopBar(
                modifier = Modifier.background(Color.Black),
                title = pdfContentItem.title,
                onBackClick = pdfContentItem.navBack,
                icon = if (pdfContentItem.isResource) {
                    {
                        Icon(painter = painterResource(id = R.drawable.ic_download_resource), contentDescription = null)
                    }
                } else {
                    {}
                },
                onClick = if (pdfContentItem.isResource) {
                    {
                        // The permission is checked on every click rather than once, so a grant or
                        // revocation made in system settings is picked up.
                        val isPermissionGranted = (ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED)
                        if (!isPermissionGranted) {
                            // From Android 13 the storage permission is never granted, so save without asking
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                pdfContentItem.savePdf()
                                pdfContentItem.downloadClick(true)
                            } else {
                                // Below API 33, a missing permission goes through the launcher.
                                // Its callback does the save and opens the dialog only if the user
                                // grants it.
                                pdfContentItem.requestPermissionLauncher.launch(WRITE_EXTERNAL_STORAGE)
                            }
                        } else {
                            pdfContentItem.savePdf()
                            pdfContentItem.downloadClick(true)
                        }
                    }
                } else {
                    {}
                }
            )
            // The viewer is not created until fileUrl is non-null. Uri.toFile accepts only a
            // file-scheme URI and throws IllegalArgumentException for any other scheme.
            pdfContentItem.fileUrl?.let { uri ->
                AndroidView(factory = { ctx ->
                    PDFView(ctx, null).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                        setBackgroundColor(android.graphics.Color.WHITE)

                        // swipeHorizontal with pageFling moves one page per swipe. FitPolicy.BOTH
                        // with fitEachPage scales each page to fit both the width and the height
                        // of the view.
                        fromFile(Uri.parse(uri).toFile())
                            .swipeHorizontal(true)
                            .fitEachPage(true)
                            .pageFling(true)
                            .pageFitPolicy(FitPolicy.BOTH)
                            .onLoad {
                                Log.e(TAG, "pdf loading completed, ")
                            }
                            .onError {
                                Log.e(TAG, "pdf loading error $it")
                            }
                            .load()
                    }
                })
            }
        }
        // Both dismissing the dialog and pressing OK call downloadClick(false), which sets
        // showDialog back to false in PdfScreen.
        if (pdfContentItem.showDialog) {
            AlertDialog(
                onDismissRequest = {
                    pdfContentItem.downloadClick(false)
                }, confirmButton = {
                    Button(onClick = {
                        pdfContentItem.downloadClick(false)
                    }) {
                        Text(text = stringResource(CoreUiR.string.btn_ok))
                    }
                }, text = {
                    Text(text = stringResource(CoreUiR.string.message_downloaded))
                })
        }
    }
}
