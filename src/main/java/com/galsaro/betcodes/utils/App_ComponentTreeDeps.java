/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.galsaro.betcodes.utils;

public final class App_ComponentTreeDeps {
}
