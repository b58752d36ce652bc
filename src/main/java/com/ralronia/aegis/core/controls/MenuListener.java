/*
 * Gives SheetCallback a default openClearStorageSheet that only calls onCancel, leaving everything
 * else to the implementer.
 */
package com.ralronia.aegis.core.controls;

/** The control view's menus: a sheet of options to pick from, and the sheet of stored media to clear. */
public interface MenuListener extends SheetCallback {

    /** Opens the sheet that clears stored media; the host shows it when the menu is cancelled. */
    default void openClearStorageSheet() {
        onCancel();
    }
}
