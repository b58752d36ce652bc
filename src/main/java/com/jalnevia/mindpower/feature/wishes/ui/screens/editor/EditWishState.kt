/*
 * Steps of the wish editor, with separate failure values for init and save.
 */
package com.jalnevia.mindpower.feature.wishes.ui.screens.editor

enum class EditWishState {
    INIT, EDITING, SAVING, SAVED, INIT_FAIL, SAVE_FAIL
}
