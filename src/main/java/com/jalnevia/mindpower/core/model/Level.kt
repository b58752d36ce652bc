/*
 * Has the same shape as Kind: an id, a name and a language tag, plus a fixed mock instance.
 */
package com.jalnevia.mindpower.core.model

data class Level(
    val id: Int,
    val name: String,
    val language: String
){
    companion object{
        fun mock(): Level {
            return Level(-1, "Level", "en-us")
        }
    }
}
