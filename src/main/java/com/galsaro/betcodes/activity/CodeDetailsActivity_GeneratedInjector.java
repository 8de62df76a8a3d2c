package com.galsaro.betcodes.activity;

/**
 * Implemented by generated code to inject a CodeDetailsActivity.
 */
public interface CodeDetailsActivity_GeneratedInjector {
  void injectCodeDetailsActivity(CodeDetailsActivity codeDetailsActivity);
}
