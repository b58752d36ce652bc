/*
 * Annotation values that AnnotatedText can match through its annotationInfoList.
 */
package com.jalnevia.mindpower.core.ui.components.annotatedText

object AnnotationStrings {
    const val MASTER_THE_SCIENCE = "master_the_science"
    const val PERFECT_RELATIONSHIP = "perfect_relationship"
    const val GUARANTEE = "guarantee"
}
