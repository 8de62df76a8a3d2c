package com.galsaro.betcodes

/**
 * The screen last reported to MainViewModel; each state is a single object, so it compares by
 * identity.
 */
sealed class NavState {
    object BetCodes : NavState()
    object NoRisk : NavState()
    object Notifications : NavState()
    object Predictions : NavState()
    object CodeDetails : NavState()
    object Premium : NavState()
}
