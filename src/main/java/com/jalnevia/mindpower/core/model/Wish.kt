package com.jalnevia.mindpower.core.model

import com.jalnevia.mindpower.core.common.utils.getCurrentDate
import java.util.Date

/** Remote data model for Wish
 *
 * @param isActive opposite to Archived
 * */
data class Wish(
    val id: Int,
    val isActive: Boolean,
    val modified: Date,
    val category: String,
    val name: String,
    val description: String?,
    val details: String?,
) {

    /**
     * mock() stamps modified with getCurrentDate() on every call, so two mocks with the same id
     * made at different times are not equal.
     */
    companion object {

        /** Mock data model for Wish */
        fun mock(
            id: Int = 0,
            isActive: Boolean = true,
        ) = Wish(
            id = id,
            isActive = isActive,
            modified = getCurrentDate(),
            category = "category",
            name = "Name",
            description = "description",
            details = "detail"
        )
    }
}
