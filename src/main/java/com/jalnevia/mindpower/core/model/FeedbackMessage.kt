/*
 * Holds one text testimonial with an optional avatar and an integer sort key, plus a fixed sample
 * instance built by mock().
 */
package com.jalnevia.mindpower.core.model

data class FeedbackMessage(
    val id: Int,
    val avatar: String?,
    val message: String,
    val sort: Int,
) {
    companion object {
        /**
         * Each call returns a new instance with id and sort both 0 and a null avatar, so code
         * showing it must cope with a missing avatar.
         */
        fun mock() = FeedbackMessage(
            id = 0,
            avatar = null,
            message = "I received many useful tips and tools that helped me to better understand my partner and build a deeper and more emotionally fulfilling relationship.I also learned how to improve communication and resolve conflicts with my partner without unnecessary tension.Thanks to this course, I feel more confident in my relationship and happier than ever before!. I also learned how to improve communication and resolve conflicts with my partner without unnecessary tension.Thanks to this course, I feel more confident in my relationship and happier than ever before!",
            sort = 0
        )
    }
}
