/*
 * Labels the send button from the user's isLimited flag. Limited users see "Remove Restriction" at
 * 13sp, and others see "Send" at 18sp. As a RowScope extension, it can be called only inside
 * Row-style content.
 */
package com.galsaro.betcodes.ui.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.galsaro.betcodes.domain.model.User

class SendButtonText(private val loggedInUser: User) {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = if (loggedInUser.isLimited) "Remove Restriction" else "Send",
            fontSize = if (loggedInUser.isLimited) 13.sp else 18.sp
        )
    }
}
