/*
 * Holds one course module and its ordered lessons as an immutable value, with two companion
 * functions that build sample modules from fixed values.
 */
package com.jalnevia.mindpower.core.model

/**
 * moduleItems defaults to an empty list and image may be null; number and key are separate Int
 * fields, and nothing here ties them to each other.
 */
data class Module(
    val id: Int,
    val image: String?,
    val moduleItems: List<Lesson> = emptyList(),
    val number: Int,
    val name: String,
    val shortDescription: String,
    val result: String,
    val key: Int,
) {
    companion object {
        fun mock() = Module(
            id = 0,
            image = "url",
            moduleItems = listOf(Lesson.mock(), Lesson.mock1(), Lesson.mock2(), Lesson.mock3()),
            number = 1,
            name = "Clearing Depression",
            shortDescription = "Changing heartache to a harmonious resource state.",
            result = "you will get rid of the emotions of anger, frustration, pain " +
                    "and depression will go away.",
            key = 10,
        )
        /**
         * Passes the same arguments as mock apart from id, which is 1 instead of 0.
         */
        fun mock1() = Module(
            id = 1,
            image = "url",
            moduleItems = listOf(Lesson.mock(), Lesson.mock1(), Lesson.mock2(), Lesson
                .mock3()),
            number = 1,
            name = "Clearing Depression",
            shortDescription = "Changing heartache to a harmonious resource state.",
            result = "you will get rid of the emotions of anger, frustration, pain " +
                    "and depression will go away.",
            key = 10
        )
    }
}
