/*
 * Turns a meditation or mood count into its number followed by a word form taken from string
 * resources. Each public function handles 0, 1, 2–4 and 5–20 directly. Anything else, meaning
 * counts above 20 and negatives, goes to a private helper keyed on the last digit. Both functions
 * must run inside composition because they call stringResource.
 */
package com.jalnevia.mindpower.feature.profile.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalnevia.mindpower.feature.profile.R

@Composable
fun toMeditationsCount(count: Int): String {
    // Counts 11 to 14 fall in 5..20 here, so they never reach the last-digit rule.
    return when (count) {
        0 -> "0 ${stringResource(R.string.profile_meditations_zero)}"
        1 -> count.toString() + " " + stringResource(R.string.profile_meditations_one)
        in 2..4 -> count.toString() + " " + stringResource(R.string.profile_meditations_ii)
        in 5..20 -> count.toString() + " " + stringResource(R.string.profile_meditations_more)
        else -> getStringForMoreMeditations(count)
    }
}

// Picks the plural form for counts above 20 by the last digit
@Composable
private fun getStringForMoreMeditations(count: Int): String {
    // Kotlin's remainder keeps the sign, so a count of -3 gives -3, matches no range and lands in
    // else. A count of 21 gives 1 and the end_one form.
    return when (count % 10) {
        0, in 5..9 -> count.toString() + " " + stringResource(R.string.profile_meditations_more)
        1 -> count.toString() + " " + stringResource(R.string.profile_meditations_end_one)
        in 2..4 -> count.toString() + " " + stringResource(R.string.profile_meditations_ii)
        else -> count.toString() + " " + stringResource(R.string.profile_meditations_ii)
    }
}

@Composable
fun toMoodsCount(count: Int): String {
    return when (count) {
        0 -> "0 ${stringResource(R.string.profile_moods_zero)}"
        1 -> count.toString() + " " + stringResource(R.string.profile_moods_i)
        in 2..4 -> count.toString() + " " + stringResource(R.string.profile_moods_ya)
        in 5..20 -> count.toString() + " " + stringResource(R.string.profile_moods_more)
        else -> getStringForMoreMoods(count)
    }
}

// Picks the plural form for counts above 20 by the last digit
@Composable
private fun getStringForMoreMoods(count: Int): String {
    return when (count % 10) {
        0, in 5..9 -> count.toString() + " " + stringResource(R.string.profile_moods_more)
        // Unlike the meditation helper, 21 here reuses the same word as a count of 1.
        1 -> count.toString() + " " + stringResource(R.string.profile_moods_i)
        in 2..4 -> count.toString() + " " + stringResource(R.string.profile_moods_ya)
        else -> count.toString() + " " + stringResource(R.string.profile_moods_more)
    }
}
