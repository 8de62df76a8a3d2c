/*
 * Declares the method a component implements to fill FragmentBlockedPermanently's injected fields.
 */
package com.galsaro.betcodes.ui.fragment;

public interface FragmentBlockedPermanently_GeneratedInjector {
  void injectFragmentBlockedPermanently(FragmentBlockedPermanently fragmentBlockedPermanently);
}
