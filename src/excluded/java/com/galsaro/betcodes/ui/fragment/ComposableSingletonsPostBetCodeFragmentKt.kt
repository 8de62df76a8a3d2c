/*
 * Holds three composable lambdas as properties of one object, so each is created once and reused
 * wherever it is passed as slot content. Two are gray 16sp hint labels for a bet code and for
 * odds, and one is a check icon sized for a filter chip.
 */
package com.galsaro.betcodes.ui.fragment

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@OptIn(ExperimentalMaterial3Api::class)
internal object `ComposableSingletons$PostBetCodeFragmentKt` {
  /**
   * Gray 16sp label that shows an example bet code in the text.
   */
  internal val `lambda-1`: @Composable() (() -> Unit) = @Composable {
    Text(
      text = "Bet Code (Eg: D5F2GD)",
      color = Color.Gray,
      fontSize = 16.sp,
    )
  }

  /**
   * Sized with FilterChipDefaults.IconSize so it fits a chip's icon slot, and tinted by the
   * content color the host provides.
   */
  internal val `lambda-2`: @Composable() (() -> Unit) = @Composable {
    Icon(
      imageVector = Icons.Filled.Done,
      contentDescription = "Localized Description",
      modifier = Modifier.size(FilterChipDefaults.IconSize),
    )
  }

  /**
   * Same gray 16sp style as the bet code label, with a decimal odds example.
   */
  internal val `lambda-3`: @Composable() (() -> Unit) = @Composable {
    Text(
      text = "Odds (Eg: 10.20)",
      color = Color.Gray,
      fontSize = 16.sp,
    )
  }
}
