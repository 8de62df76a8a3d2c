/*
 * Declares the method a component implements to fill CodeDetailFragment2's injected fields.
 */
package com.galsaro.betcodes.ui.fragment;

public interface CodeDetailFragment2_GeneratedInjector {
  void injectCodeDetailFragment2(CodeDetailFragment2 codeDetailFragment2);
}
