/*
 * Holds one lesson's display data as an immutable value, with required core fields and optional
 * presentation, resource and practice sections that default to null. Three predicates decide, from
 * which of these fields are filled, whether each optional section has content to show. The
 * companion builds fixed sample lessons, one with every section filled and three nearly empty
 * locked ones.
 */
package com.jalnevia.mindpower.core.model

/**
 * Constructor order matters for the mocks, which pass most arguments by position; inserting or
 * reordering a parameter before module silently shifts their values into other fields.
 */
data class Lesson(
    val id: Int,
    val image: String?,
    val lessonPreviewImage: String?,
    val audios: List<LessonAudio> = emptyList(),
    val type: String,
    val number: Int,
    val name: String,
    val time: String,
    val isFree: Boolean,
    val locked: Boolean,
    val description: String,
    val lessonVideoId: String?,
    val lessonPresentation: String?,
    val lessonPresentationFile: String?,
    val lessonPresentationDescription: String?,
    val lessonPresentationAuthor: String?,
    // Name
    val lessonTitle: String?,
    val lessonDescription: String?,
    val lessonDescriptionBelow: String?,
    val module: Int,
    val resourceTitle: String? = null,
    val resourceDescription: String? = null,

    val resourcePresentations: List<Pdf>? = null,
    val resourceTerms: List<Term>? = null,
    val practiceIconType: String? = null,
    val practiceTitle: String? = null,

    val practiceGoalTextCollapsed: String? = null,
    val practiceGoalTextExpanded: String? = null,
    val practiceDescription: String? = null,
    val practiceGoals: List<String>? = null,

    val lessonVideoPreviewImage: String? = null

) {

    /**
     * All three presentation fields must be present; lessonPresentationFile and lessonVideoId are
     * not checked.
     */
    fun isPresentationAvailable(): Boolean {
        // isNullOrEmpty treats a whitespace-only string as present, unlike the isNullOrBlank
        // checks in the two functions below; mock() yields true, while mock1() yields false
        // because its lessonPresentation is an empty string.
        return !lessonPresentation.isNullOrEmpty()
                && !lessonPresentationDescription.isNullOrEmpty()
                && !lessonPresentationAuthor.isNullOrEmpty()
    }

    /**
     * Returns true when at least one of title, description or presentations has content;
     * resourceTerms alone does not make resources available.
     */
    fun isResourcesAvailable(): Boolean {
        // For mock1(), all three fields keep their null defaults, so the inner conjunction is true
        // and the result is false; setting only resourceTitle to "x" would flip it to true.
        return !(resourceTitle.isNullOrBlank() && resourceDescription.isNullOrBlank() && resourcePresentations.isNullOrEmpty())
    }

    /**
     * Returns true when goal examples or either goal text is present; practiceTitle and
     * practiceDescription are not consulted.
     */
    fun isGoalsAvailable(): Boolean {
        // mock() supplies seven goals, giving true; mock1() leaves all three fields null, giving
        // false.
        return !(practiceGoals.isNullOrEmpty() && practiceGoalTextExpanded.isNullOrBlank() && practiceGoalTextCollapsed.isNullOrBlank())
    }

    companion object {
        /**
         * Fills every optional section, so all three availability checks return true for this
         * instance.
         */
        fun mock(): Lesson {
            // The named audios argument sits in its own position, so the positional arguments
            // after it still map in declaration order, starting with type.
            return Lesson(
                0,
                "url",
                "url",
                audios = listOf(LessonAudio.mock()),
                LessonType.LESSON.type,
                1,
                "Test",
                "15 min",
                false,
                false,
                """
                    In this lesson you will learn what problems will help to cope with the course "Secrets of Happy Relationships", what positive changes will happen to you and in your life. And also get acquainted with the rules of the course, observing which you will achieve the goal.
                """.trimIndent(),
                "",
                "https://www.google.com",
                "",
                "\"Secrets of Happy Relationships.\" Lesson presentation ",
                "Maria Sample",
                "Introduction and Course Policies",
                "This practice is a warm-up before beginning a major transformation",
                "This practice is a warm-up before a major transformation. We practice on small wishes that will come true in 24 hours.",
                1,
                "RecommendationsTest",
                "Supplemental Materials Description of Recommendation.",
                resourcePresentations = listOf(Pdf.mock(), Pdf.mock()),
                resourceTerms = listOf(Term.mock(), Term.mock1()),
                practiceIconType = "checkmark",
                practiceTitle = "Задание",
                practiceGoalTextCollapsed = "Examples of Goals.",
                practiceGoalTextExpanded = "View examples of goals.",
                practiceDescription = "Write down the intention for this key, what you want to achieve in 1-3 months, when you pass the key completely.\\\\r\\r\\nWe have prepared for you several examples of goals. Choose the one that is closer to you or write your own.\",",
                practiceGoals = listOf(
                    "Re-established a relationship with a loved one who broke up;",
                    "Met a new man;",
                    "Reconnected with a man I'm with, but now there's a rift in the relationship",
                    "Became more confident, liked myself, realized what kind of relationship I want.",
                    "Got a marriage proposal from the man we're dating;",
                    "Out of depression;",
                    "Relationships have reached a new level"
                )
            )
        }

        /**
         * Locked, free sample with number 2; all six fields from description to
         * lessonPresentationAuthor are empty strings and every optional section stays null, so
         * each availability check returns false.
         */
        fun mock1(): Lesson {
            // All four mocks use id 0; only number and lessonTitle tell them apart.
            return Lesson(
                0,
                "url",
                "url",
                audios = listOf(LessonAudio.mock()),
                LessonType.LESSON.type,
                2,
                "Test",
                "15 min",
                true,
                true,
                "",
                "",
                "",
                "",
                "",
                "",
                "How to behave on a physical level",
                "",
                "",
                1
            )
        }

        /**
         * Same shape as mock1() except number is 1 and the title differs.
         */
        fun mock2(): Lesson {
            return Lesson(
                0,
                "url",
                "url",
                audios = listOf(LessonAudio.mock()),
                LessonType.LESSON.type,
                1,
                "Test",
                "15 min",
                true,
                true,
                "",
                "",
                "",
                "",
                "",
                "",
                "Throw out the emotion.",
                "",
                "",
                1
            )
        }

        /**
         * Same number, 2, as mock1(); it differs from mock1() only in lessonTitle.
         */
        fun mock3(): Lesson {
            return Lesson(
                0,
                "url",
                "url",
                audios = listOf(LessonAudio.mock()),
                LessonType.LESSON.type,
                2,
                "Test",
                "15 min",
                true,
                true,
                "",
                "",
                "",
                "",
                "",
                "",
                "Pain relief (hypnosis)",
                "",
                "",
                1
            )
        }
    }
}
