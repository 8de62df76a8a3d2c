/*
 * Declares the method a component implements to fill FreePredictionsFragment's injected fields.
 */
package com.galsaro.betcodes.ui.fragment;

public interface FreePredictionsFragment_GeneratedInjector {
  void injectFreePredictionsFragment(FreePredictionsFragment freePredictionsFragment);
}
