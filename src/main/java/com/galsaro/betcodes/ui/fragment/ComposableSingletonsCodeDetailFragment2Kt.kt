/*
 * Builds the content of the Share, Copy Code and View buttons as composable lambdas stored once on
 * an object. Only shareButton wraps its content in a button here: an OutlinedButton whose colors
 * make colorPrimary the content color, which the content then reads. The copy and view contents
 * take their icon tint and label color from whichever button hosts them.
 */
package com.galsaro.betcodes.ui.fragment

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.RemoveRedEye
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsaro.betcodes.compose.ui.theme.colorPrimary

internal object `ComposableSingletons$CodeDetailFragment2Kt` {
  /**
   * Content for the Share button in shareButton. The icon tint reads LocalContentColor, which that
   * button sets from colorPrimary.
   */
  internal val shareButtonContent: @Composable() (RowScope.() -> Unit) = @Composable { // this: RowScope
    Icon(
      imageVector = Icons.Filled.Share,
      contentDescription = "Share Code",
      modifier = Modifier.size(ButtonDefaults.IconSize),
      tint = LocalContentColor.current,
    )
    // IconSpacing keeps the gap between icon and label at the Material default for buttons.
    Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
    // This label takes the theme primary rather than the content color, so it can differ from the
    // icon tint when colorPrimary differs from the theme's primary.
    Text(
      text = "Share",
      color = MaterialTheme.colorScheme.primary,
      fontSize = 16.sp,
    )
  }

  /**
   * The AnimatedVisibilityScope receiver lets this be passed as animated-visibility content; the
   * body never uses the scope.
   */
  internal val shareButton: @Composable() (AnimatedVisibilityScope.() -> Unit) = @Composable { // this: AnimatedVisibilityScope
    // OutlinedButton provides this contentColor as LocalContentColor to its content, and the icon
    // tint comes from it.
    val colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
      contentColor = colorPrimary,
    )
    // A 1dp border in the theme primary, to match the label color.
    val border: BorderStroke = BorderStroke(
      width = 1.dp,
      color = MaterialTheme.colorScheme.primary,
    )
    OutlinedButton(
      onClick = {  },
      colors = colors,
      border = border,
      content = shareButtonContent,
    )
  }

  /**
   * Neither the icon nor the label sets a fixed color, so both follow the LocalContentColor of
   * whatever button hosts this content.
   */
  internal val copyCodeButtonContent: @Composable() (RowScope.() -> Unit) = @Composable { // this: RowScope
    Icon(
      imageVector = Icons.Filled.ContentCopy,
      contentDescription = "Copy Code",
      modifier = Modifier.size(ButtonDefaults.IconSize),
      tint = LocalContentColor.current,
    )
    Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
    Text(
      text = "Copy Code",
      fontSize = 16.sp,
    )
  }

  /**
   * Same layout as the copy content, and it also takes its colors from the host button's content
   * color.
   */
  internal val viewButtonContent: @Composable() (RowScope.() -> Unit) = @Composable { // this: RowScope
    Icon(
      imageVector = Icons.Filled.RemoveRedEye,
      contentDescription = "View Code",
      modifier = Modifier.size(ButtonDefaults.IconSize),
      tint = LocalContentColor.current,
    )
    Spacer(modifier = Modifier.size(ButtonDefaults.IconSpacing))
    Text(
      text = "View",
      fontSize = 16.sp,
    )
  }
}
