/*
 * Receives the item, its position and the sheet type chosen in an options sheet.
 */
package com.ralronia.aegis.core.controls

interface SheetActionListener {
    fun onItemSelected(defValue: Any?, index: Int, sheetType: Int?)
}
