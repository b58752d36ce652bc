/*
 * Holds the route strings for profile screens as constants. Reminder routes are templates with
 * {day} and {id} placeholders, and each has a builder function that fills those placeholders with
 * integers.
 */
package com.jalnevia.mindpower.feature.profile.navigation

object ProfileDestination {
    const val ROUTE = "profile_route"
    const val START_DESTINATION = "profile_destination"
    const val SETTINGS = "profile_settings"
    const val THEMES = "themes"
    const val INIT_THEME_FOR_NEW_USER = "init_theme_for_new"
    const val INIT_THEME_FOR_OLD_USER = "init_theme_for_old"
    const val WHEEL_OF_LIFE = "wheel_of_life"
    const val LANGUAGE = "language"
    const val CALIBRATION = "calibration"
    const val CALIBRATION_FOR_NEW_USER = "calibration_for_new"
    const val EDIT_PHOTO_FROM_GALLERY = "profile/edit_photo_from_gallery"
    const val EDIT_PHOTO_FROM_CAMERA = "profile/edit_photo_from_camera"
    const val NOTES = "notes"
    const val MOODS = "favorite_moods"
    const val MEDITATIONS = "favorite_meditations"
    const val KEYS = "favorite_keys"
    const val WISHES = "wishes"
    const val BOOKS = "favorite_books"
    const val REMINDERS = "reminders"
    /**
     * The text outside the braces must stay identical to createReminderList's output, or built
     * routes won't match this pattern.
     */
    const val CREATE_REMINDERS_LIST = "reminders/first_create_dest/day={day}"
    const val CREATE_REMINDER = "reminders/second_create_dest/day={day}&id={id}"
    const val REMINDER_EDITOR = "reminders/editor_destination/id={id}"

    /**
     * For example, createReminderList(3) gives "reminders/first_create_dest/day=3".
     */
    fun createReminderList(day: Int): String = "reminders/first_create_dest/day=$day"
    /**
     * For example, createReminder(2, 7) gives "reminders/second_create_dest/day=2&id=7", matching
     * CREATE_REMINDER.
     */
    fun createReminder(day: Int, id: Int): String = "reminders/second_create_dest/day=$day&id=$id"
    /**
     * For example, reminderEditor(5) gives "reminders/editor_destination/id=5".
     */
    fun reminderEditor(id: Int): String = "reminders/editor_destination/id=$id"
}
