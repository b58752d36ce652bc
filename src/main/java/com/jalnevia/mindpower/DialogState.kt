/*
 * Sealed marker for dialog kinds; its implementations must be in this module and package.
 */
package com.jalnevia.mindpower

sealed interface DialogState
