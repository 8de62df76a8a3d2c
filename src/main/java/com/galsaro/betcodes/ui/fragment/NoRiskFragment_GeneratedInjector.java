/*
 * Declares the method a component implements to fill NoRiskFragment's injected fields.
 */
package com.galsaro.betcodes.ui.fragment;

public interface NoRiskFragment_GeneratedInjector {
  void injectNoRiskFragment(NoRiskFragment noRiskFragment);
}
