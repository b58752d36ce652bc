/*
 * Registers the keys nested graph, entered at KEY_DESTINATION, and gives each screen only the
 * callbacks it uses. Every argument is read from the back-stack entry, with 0, an empty string or
 * false as the fallback. The lesson route carries keyName, and the questionnaire route compares
 * its keyName with a string resource to pick between two questionnaire pages.
 */
package com.jalnevia.mindpower.feature.key.navigation

import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.jalnevia.mindpower.feature.key.R
import com.jalnevia.mindpower.feature.key.ui.screens.details.KeyDetailsScreen
import com.jalnevia.mindpower.feature.key.ui.screens.details.KeyDetailsViewModel
import com.jalnevia.mindpower.feature.key.ui.screens.details.LessonDetails
import com.jalnevia.mindpower.feature.key.ui.screens.lesson.LessonDetailsScreen
import com.jalnevia.mindpower.feature.key.ui.screens.lesson.LessonDetailsViewModel
import com.jalnevia.mindpower.feature.key.ui.screens.list.KeysScreen
import com.jalnevia.mindpower.feature.key.ui.screens.list.KeysViewModel
import com.jalnevia.mindpower.feature.key.ui.screens.pdf.PdfScreen
import com.jalnevia.mindpower.feature.key.ui.screens.pdf.PdfViewModel
import com.jalnevia.mindpower.feature.key.ui.screens.questionnaire.GenericKeysQuestionnaireScreen

/**
 * The keys graph: the keys list, a key's details, a lesson, its PDF and the questionnaire a
 * locked lesson opens. navToKey, navToLesson, navToPlayer and navToPdf are what KeyDetailNavigation,
 * LessonDetailsNavigation, PlayerRouteNavigation and KeyPdfNavigation do; navBack pops the stack.
 */
fun NavGraphBuilder.keyGraph(
    navBack: () -> Unit,
    navToProfile: () -> Unit,
    navToKey: (Int) -> Unit,
    navToLesson: (LessonDetails) -> Unit,
    navToPlayer: (Int) -> Unit,
    navToPdf: (Int, Boolean) -> Unit,
) {
    // Entering KeyDestination.ROUTE opens the keys list first.
    navigation(startDestination = KeyDestination.KEY_DESTINATION, route = KeyDestination.ROUTE) {
        composable(KeyDestination.KEY_DESTINATION) {
            // The list is the only screen given navToProfile; every other destination here gets
            // navBack.
            KeysScreen(
                navToProfile = navToProfile,
                navToKey = navToKey,
                viewModel = hiltViewModel<KeysViewModel>()
            )
        }
        // The name "id" must match the route's placeholder; a missing id gives KeyDetailsScreen 0.
        composable(
            KeyDestination.KEY_DETAIL,
            arguments = listOf(navArgument("id") { type = NavType.IntType })
        ) { entry ->
            KeyDetailsScreen(
                keyId = entry.arguments?.getInt("id") ?: 0,
                viewModel = hiltViewModel<KeyDetailsViewModel>(),
                navBack = navBack,
                navToLesson = navToLesson
            )
        }
        // The route needs both lessonId and keyName, and a keyName holding '/' or '?' must be
        // encoded when the route is built, or the route will not match.
        composable(
            KeyDestination.KEY_LESSON,
            arguments = listOf(
                navArgument("lessonId") { type = NavType.IntType },
                navArgument("keyName") { type = NavType.StringType }
            )
        ) { entry ->
            LessonDetailsScreen(
                lessonId = entry.arguments?.getInt("lessonId") ?: 0,
                keyName = entry.arguments?.getString("keyName") ?: "",
                viewModel = hiltViewModel<LessonDetailsViewModel>(),
                navBack = navBack,
                navigateToPlayer = navToPlayer,
                navToPdf = navToPdf
            )
        }
        // The questionnaire URL travels as a string argument, so its slashes and query characters
        // must be URL-encoded when the route is built.
        composable(
            KeyDestination.KEY_QUESTIONNAIRE,
            arguments = listOf(
                navArgument("keyName") { type = NavType.StringType },
                navArgument(KeyDestination.QUESTIONNAIRE_URL) { type = NavType.StringType }
            )
        ) { entry ->
            // The relationship key has its own questionnaire page; every other key the generic one.
            val keyName = entry.arguments?.getString("keyName") ?: ""
            // stringResource resolves in the current language, so only a keyName equal to that
            // localized text gives false; an empty or missing keyName gives true.
            GenericKeysQuestionnaireScreen(
                isGenericType = keyName != stringResource(R.string.key_type_secrets),
                questionnaireUrl = entry.arguments?.getString(KeyDestination.QUESTIONNAIRE_URL) ?: "",
                navBack = navBack
            )
        }
        // The Int and Boolean passed to navToPdf arrive here as id and isResource; a missing
        // isResource reads as false.
        composable(
            KeyDestination.KEY_LESSON_PDF,
            arguments = listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("isResource") { type = NavType.BoolType }
            )
        ) { entry ->
            PdfScreen(
                navBack = navBack,
                id = entry.arguments?.getInt("id") ?: 0,
                isResource = entry.arguments?.getBoolean("isResource") ?: false,
                viewModel = hiltViewModel<PdfViewModel>()
            )
        }
    }
}
