/*
 * Declares the method a component implements to fill BetCodesFragment's injected fields.
 */
package com.galsaro.betcodes.ui.fragment;

public interface BetCodesFragment_GeneratedInjector {
  void injectBetCodesFragment(BetCodesFragment betCodesFragment);
}
