/*
 * Declares the method a component implements to fill MixedTipsFragment's injected fields.
 */
package com.galsaro.betcodes.ui.fragment;

public interface MixedTipsFragment_GeneratedInjector {
  void injectMixedTipsFragment(MixedTipsFragment mixedTipsFragment);
}
