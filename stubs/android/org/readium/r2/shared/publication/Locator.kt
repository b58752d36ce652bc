// Stand-in for the Readium toolkit's Locator (org.readium.r2.shared.publication), which no registry here
// serves: a place in a publication (resource href, progression in it, position), stored as JSON.
package org.readium.r2.shared.publication

import org.json.JSONObject

/**
 * Readium's Locator also carries a text part (before, highlight, after), which this stub lacks.
 */
data class Locator(
    val href: String,
    val type: String,
    val title: String? = null,
    val locations: Locations = Locations(),
) {

    /**
     * Readium's Locations also hold fragments and other locations, but this stub keeps only these
     * three, in toJSON and fromJSON alike.
     */
    data class Locations(
        val progression: Double? = null,
        val position: Int? = null,
        val totalProgression: Double? = null,
    ) {
        fun toJSON(): JSONObject = JSONObject().apply {
            progression?.let { put("progression", it) }
            position?.let { put("position", it) }
            totalProgression?.let { put("totalProgression", it) }
        }
    }

    fun toJSON(): JSONObject = JSONObject().apply {
        put("href", href)
        put("type", type)
        title?.let { put("title", it) }
        put("locations", locations.toJSON())
    }

    companion object {
        /** The locator in [json], or null when it names no href or type. */
        fun fromJSON(json: JSONObject?): Locator? {
            val href = json?.optString("href")?.takeIf { it.isNotEmpty() } ?: return null
            val type = json.optString("type").takeIf { it.isNotEmpty() } ?: return null
            val locations = json.optJSONObject("locations")
            return Locator(
                href = href,
                type = type,
                title = json.optString("title").takeIf { json.has("title") },
                locations = Locations(
                    progression = locations?.takeIf { it.has("progression") }?.getDouble("progression"),
                    position = locations?.takeIf { it.has("position") }?.getInt("position"),
                    totalProgression = locations?.takeIf { it.has("totalProgression") }?.getDouble("totalProgression"),
                ),
            )
        }
    }
}
