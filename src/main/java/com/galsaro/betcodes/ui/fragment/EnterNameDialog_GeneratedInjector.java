/*
 * Declares the method a component implements to fill EnterNameDialog's injected fields.
 */
package com.galsaro.betcodes.ui.fragment;

public interface EnterNameDialog_GeneratedInjector {
  void injectEnterNameDialog(EnterNameDialog enterNameDialog);
}
