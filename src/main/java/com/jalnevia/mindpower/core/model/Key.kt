/*
 * Holds one key's display data: text fields, image and video references, a counter, an optional
 * Level and a lesson total. mock() supplies a sample instance.
 */
package com.jalnevia.mindpower.core.model

data class Key(
    val id: Int,
    val purpose: String,
    val keyName: String,
    val image: String?,
    val videoId: String,
    val type: String,
    val shortDescription: String,
    val counter: Int,
    val level: Level?,
    val totalLessons: Int
) {
    companion object {
        /**
         * The sample fills image and videoId with the literal "url" and level with Level.mock().
         * counter is fixed at 6789 and totalLessons at 5.
         */
        fun mock() = Key(
            id = 0,
            purpose = "Training for Women",
            keyName = "Secrets of Happy Relationships",
            image = "url",
            videoId = "url",
            type = "3 month course for women",
            shortDescription = "Find the perfect relationship with the man you love with a \"for life\" guarantee by applying a step-by-step subconscious workout system that really works! ",
            counter = 6789,
            level = Level.mock(),
            totalLessons = 5,
        )
    }
}
