/*
 * Holds a fixed table of nine wish-board spheres, each with a name, an image and world-side string
 * resources. Callers can fetch one by list position or by compass position, or take the whole
 * table. A sphere's id equals its index in the list, which getSphere relies on.
 */
package com.jalnevia.mindpower.feature.wishBoard

private val listOfSphere = listOf(
    Sphere(
        0, R.string.bagua_sector_wealth, R.drawable.wealth,
        R.string.bagua_world_side_wealth,
        R.string.bagua_short_world_side_wealth
    ),
    Sphere(
        1, R.string.bagua_sector_glory, R.drawable.glory,
        R.string.bagua_world_side_glory,
        R.string.bagua_short_world_side_glory
    ),
    Sphere(
        2, R.string.bagua_sector_love, R.drawable.love,
        R.string.bagua_world_side_love,
        R.string.bagua_short_world_side_love
    ),
    Sphere(
        3, R.string.bagua_sector_family, R.drawable.family,
        R.string.bagua_world_side_family,
        R.string.bagua_short_world_side_family
    ),
    Sphere(
        4, R.string.bagua_sector_health, R.drawable.health,
        R.string.bagua_world_side_health, R.string.bagua_short_world_side_health
    ),
    Sphere(
        5, R.string.bagua_sector_hobby, R.drawable.kids,
        R.string.bagua_world_side_hobby,
        R.string.bagua_short_world_side_hobby
    ),
    Sphere(
        6, R.string.bagua_sector_wisdom, R.drawable.wisdom,
        R.string.bagua_world_side_wisdom, R.string.bagua_short_world_side_wisdom
    ),
    Sphere(
        7, R.string.bagua_sector_career, R.drawable.career,
        R.string.bagua_world_side_career,
        R.string.bagua_short_world_side_career
    ),
    Sphere(
        8, R.string.bagua_sector_travel, R.drawable.travel,
        R.string.bagua_world_side_travel, R.string.bagua_short_world_side_travel
    )
)

/**
 * Indexes directly, so an id outside 0..8 throws IndexOutOfBoundsException.
 */
fun getSphere(id: Int) = listOfSphere[id]

// Maps a compass position to its sphere
fun getSphereFromCompass(id: Int) = when (id) {
    // Compass positions 1..8 each pick a fixed sphere. Any other value, 0 and 9 included, falls to
    // index 7.
    1 -> listOfSphere[6]
    2 -> listOfSphere[3]
    3 -> listOfSphere[0]
    4 -> listOfSphere[1]
    5 -> listOfSphere[2]
    6 -> listOfSphere[5]
    7 -> listOfSphere[8]
    8 -> listOfSphere[4]
    else -> listOfSphere[7]
}

/**
 * Returns the same read-only list instance on every call.
 */
fun getListOfSphere() = listOfSphere
