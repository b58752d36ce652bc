/*
 * Declares one method that injects dependencies into an App instance.
 */
package com.jalnevia.mindpower;

public interface App_GeneratedInjector {
  void injectApp(App App);
}
