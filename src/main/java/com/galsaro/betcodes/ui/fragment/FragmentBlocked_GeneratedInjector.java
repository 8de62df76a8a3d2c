package com.galsaro.betcodes.ui.fragment;

/**
 * Contract for handing a FragmentBlocked over to have its fields filled.
 */
public interface FragmentBlocked_GeneratedInjector {
  void injectFragmentBlocked(FragmentBlocked fragmentBlocked);
}
