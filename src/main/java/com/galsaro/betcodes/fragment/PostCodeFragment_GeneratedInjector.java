package com.galsaro.betcodes.fragment;

/**
 * Contract for handing a PostCodeFragment over to have its fields filled.
 */
public interface PostCodeFragment_GeneratedInjector {
  void injectPostCodeFragment(PostCodeFragment postCodeFragment);
}
