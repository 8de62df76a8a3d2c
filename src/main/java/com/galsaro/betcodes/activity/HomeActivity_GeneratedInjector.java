/*
 * Declares a single method for injecting members into a HomeActivity.
 */
package com.galsaro.betcodes.activity;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
