/*
 * Holds an entry with a name, a description and the module item it belongs to, plus two fixed
 * sample instances.
 */
package com.jalnevia.mindpower.core.model

data class Term(
    val id: Int,
    val termName: String,
    val termDescription: String,
    val moduleItem: Int
){

    companion object{
        /**
         * First sample, with id 4; both samples point to moduleItem 1, so they belong to the same
         * module item.
         */
        fun mock() = Term(
            4,
            "Fundamental consciousness",
            "this is what you see in your life. Mirage is created by the mind, where the mind is not only thoughts but also the body. The mirage exists because the mind exists. If the mind ceases to exist, the mirage will also disappear.",
            1
        )
        /**
         * Second sample, with id 5, so a list built from both samples has distinct ids.
         */
        fun mock1() = Term(
            5,
            "Mirage",
            "Mirage is created by the mind, where the mind is not only thoughts but also the body. The mirage exists because the mind exists. If the mind ceases to exist, the mirage will also disappear.",
            1
        )
    }
}
