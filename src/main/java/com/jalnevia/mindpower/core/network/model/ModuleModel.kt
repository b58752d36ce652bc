/*
 * Gson fills one module and, in the same pass, its module_items array as a list of LessonModel;
 * image is the only field declared nullable.
 */
package com.jalnevia.mindpower.core.network.model

import com.google.gson.annotations.SerializedName

data class ModuleModel(
    @SerializedName("id") val id: Int,
    @SerializedName("image") val image: String?,
    @SerializedName("number") val number: Int,
    @SerializedName("name") val name: String,
    @SerializedName("short_description") val shortDescription: String,
    @SerializedName("result") val result: String,
    @SerializedName("key") val key: Int,
    @SerializedName("module_items") val moduleItems: List<LessonModel>
)
