package com.jalnevia.mindpower.core.model.utils

object ImageMock {

    /**
     * IntRange is inclusive, so default seeds run 0 to 100,000, drawn fresh per call.
     */
    private val rangeForRandom = IntRange(0, 100_000)

    /** Generate path to mock image
     * @param seed for displaying unique image for every id
     *
     * */
    fun imageUrl(
        seed: Int = rangeForRandom.random(),
        width: Int = 300,
        height: Int = width
    ) = "https://picsum.photos/seed/$seed/$width/$height"
}
