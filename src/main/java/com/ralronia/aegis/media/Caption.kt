/*
 * Describes one caption track and converts it to and from an org.json JSONObject through companion
 * functions that read and write the same five keys.
 */
package com.ralronia.aegis.media

import org.json.JSONException
import org.json.JSONObject

data class Caption(
    val url: String? = null,
    val lang: String? = null,
    val label: String? = null,
    val isDefault: Boolean? = null,
    val captionName: String? = null
) {
companion object {

        @Throws(JSONException::class)
        fun fromJSON(jsonObject: JSONObject): Caption {
            // The opt getters give defaults instead of throwing on missing keys: strings come back
            // non-null and isDefault falls back to false.
            val url: String = jsonObject.optString("url")
            val lang: String? = jsonObject.optString("lang")
            val label: String? = jsonObject.optString("label")
            val isDefault: Boolean? = jsonObject.optBoolean("isDefault", false)
            val captionName: String? = jsonObject.optString("captionName")

            return Caption(
                url = url,
                lang = lang,
                label = label,
                isDefault = isDefault,
                captionName = captionName
            )
        }

        @Throws(JSONException::class)
        fun toJSON(captionsInfo: Caption): JSONObject {
            val obj = JSONObject()
            // With org.json, putting a null value removes the key, so null properties are left out
            // of the output.
            obj.put("url", captionsInfo.url)
            obj.put("lang", captionsInfo.lang)
            obj.put("label", captionsInfo.label)
            obj.put("isDefault", captionsInfo.isDefault)
            obj.put("captionName", captionsInfo.captionName)
            return obj
        }
    }
}
