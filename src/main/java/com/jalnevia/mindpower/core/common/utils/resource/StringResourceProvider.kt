/*
 * Declares lookups of string and plural resources by id, with format arguments passed through to
 * the resources.
 */
package com.jalnevia.mindpower.core.common.utils.resource

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/*******************
 * String Resource
 ******************/
interface StringResourceProvider {

    fun getString(@StringRes stringResId: Int, vararg args: Any): String

    fun getStringQuantity(@PluralsRes stringResId: Int, quantity: Int, vararg args: Any): String
}
