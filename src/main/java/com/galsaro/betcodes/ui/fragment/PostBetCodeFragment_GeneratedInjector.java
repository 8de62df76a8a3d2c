/*
 * Declares the method a component implements to fill PostBetCodeFragment's injected fields.
 */
package com.galsaro.betcodes.ui.fragment;

public interface PostBetCodeFragment_GeneratedInjector {
  void injectPostBetCodeFragment(PostBetCodeFragment postBetCodeFragment);
}
