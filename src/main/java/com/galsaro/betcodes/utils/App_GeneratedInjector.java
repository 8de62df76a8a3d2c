/*
 * Declares a one-method contract for injecting dependencies into an App instance.
 */
package com.galsaro.betcodes.utils;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
