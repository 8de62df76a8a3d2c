/*
 * A named list type for Bookmaker entries that keeps all ArrayList behavior.
 */
package com.galsaro.betcodes.model

import java.util.ArrayList

class Bookmakers : ArrayList<Bookmaker>()
