package com.jalnevia.mindpower.feature.wishBoard

/**
 * Fields after id hold resource ids: image is a drawable, the rest are strings.
 */
data class Sphere(val id: Int, val nameId: Int, val image: Int, val worldSide: Int, val shortWorldSide: Int)

/** The sphere whose number this is (0..8). */
fun Int.getSphere(): Sphere = getSphere(this)
