/*
 * Declares the method a component implements to fill ReportCommentFragment's injected fields.
 */
package com.galsaro.betcodes.ui.fragment;

public interface ReportCommentFragment_GeneratedInjector {
  void injectReportCommentFragment(ReportCommentFragment reportCommentFragment);
}
