/*
 * Declares an empty marker class with no members or behavior.
 */
package com.jalnevia.mindpower;

public final class App_ComponentTreeDeps {
}
