/*
 * Content-type lambda that gives every lazy list item a null type.
 */
package com.jalnevia.mindpower.feature.key.ui.screens.lesson

import kotlin.jvm.functions.Function1

object NullContentType : Function1<Any, Nothing?> {
    override fun invoke(item: Any): Nothing? = null
}
