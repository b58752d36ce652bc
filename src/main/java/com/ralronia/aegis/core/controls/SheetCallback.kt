/*
 * Callback for choosing an options menu type with its arguments, or for cancelling.
 */
package com.ralronia.aegis.core.controls

interface SheetCallback {
    fun onOptionsSelected(
        menuType: Int,
        args: String,
        arrayList: List<Any>
    )

    fun onCancel()
}
