/*
 * Pairs an id and a name with a language tag, and mock returns one fixed instance.
 */
package com.jalnevia.mindpower.core.model

data class Kind(
    val id: Int,
    val name: String,
    val language: String
){
    companion object{
        fun mock(): Kind {
            return Kind(-1, "Kind", "en-us")
        }
    }
}
