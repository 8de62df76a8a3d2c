/*
 * Checks the navigation graph as the mobile_navigation resource declares it. HomeActivity is
 * launched only so that a NavController exists. A fresh graph is then inflated through that
 * controller's inflater, and the test asserts the start tab, that the four bottom tabs are
 * fragment destinations, and the class and argument types of the code-details destination.
 */
package com.galsaro.betcodes

import androidx.navigation.NavGraph
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.core.app.ActivityScenario
import com.galsaro.betcodes.activity.HomeActivity
import com.galsaro.betcodes.domain.model.BetCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationGraphTest {
    @Test
    fun graphFromTheResourcesHoldsTheTabsAndCodeDetails() {
        startHost("nav-device")
        ActivityScenario.launch(HomeActivity::class.java).use { s ->
            s.onActivity { a ->
                val graph: NavGraph = androidx.navigation.Navigation.findNavController(a, R.id.nav_host_fragment)
                    .navInflater.inflate(R.navigation.mobile_navigation)
                assertEquals(R.id.navigation_betCodes, graph.startDestinationId)
                for (tab in listOf(R.id.navigation_betCodes, R.id.navigation_botd, R.id.navigation_mixed_tips, R.id.navigation_predictions)) {
                    assertTrue(graph.findNode(tab) is FragmentNavigator.Destination)
                }
                val details = graph.findNode(R.id.navigation_code_details2) as FragmentNavigator.Destination
                assertEquals("com.galsaro.betcodes.ui.fragment.CodeDetailFragment2", details.className)
                // betId is a plain string argument, while betCode is a custom parcel type whose
                // NavType name is the model's class name and which must accept null.
                assertEquals(NavType.StringType, details.arguments["betId"]!!.type)
                val betCode = details.arguments["betCode"]!!
                assertEquals(BetCode::class.java.name, betCode.type.name)
                assertTrue(betCode.isNullable)
            }
        }
    }
}
