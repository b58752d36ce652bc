/*
 * Pairs an error category with a problem description and renders them as a two-field JSON object.
 * equals and hashCode both use the same two fields, so equal reports always hash alike.
 */
package com.ralronia.aegis.core.payload

/** `ErrorReport` JSON payload. */
internal class ErrorReport(
    /** Request category */
    private val category: String,
    /** Type of problem */
    private val problem: String
) {
    /**
     * Returns as JSON
     */
    override fun toString(): String {
        // For example, category "net" and problem "timeout" produce
        // {"category":"net","problem":"timeout"}.
        return "{" +
                "\"category\":\"${category}\"," +
                "\"problem\":\"${problem}\"" +
            "}"
    }

    /**
     * Equality check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        else if (other !is ErrorReport) {
            return false
        }
        else if (category != other.category) {
            return false
        }
        else if (problem != other.problem) {
            return false
        }
        return true
    }

    /**
     * Hash code from category and problem.
     */
    override fun hashCode(): Int {
        val p = 31
        var hash = category.hashCode()
        // Computes category.hashCode() * 31 + problem.hashCode(), wrapping on Int overflow.
        hash = hash * p + problem.hashCode()
        return hash
    }
}
