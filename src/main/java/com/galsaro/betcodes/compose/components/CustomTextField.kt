/*
 * Combines BasicTextField with TextFieldDefaults.DecorationBox. The result keeps the Material
 * filled look, with its colours, shape, placeholder and supporting text, while contentPadding is
 * passed through unchanged. Both parts share one remembered MutableInteractionSource, which is how
 * the decoration learns about focus and switches colours. The text colour and cursor brush are
 * taken from the same TextFieldColors that the decoration uses.
 */
package com.galsaro.betcodes.compose.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A Material 3 filled text field whose inner padding can be set, which TextField does not allow.
 */
@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    shape: Shape = TextFieldDefaults.shape,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    contentPadding: PaddingValues = TextFieldDefaults.contentPaddingWithoutLabel()
) {
    // remember keeps one interaction source across recompositions; a new one each time would drop
    // the focus state the decoration box reads.
    val interactionSource = remember { MutableInteractionSource() }
    // A colour set in textStyle is kept. If it is unspecified, enabled fields always get the
    // focused text colour whatever their focus, and disabled fields get the disabled colour.
    val textColor = textStyle.color.takeOrElse {
        if (enabled) colors.focusedTextColor else colors.disabledTextColor
    }
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle.copy(color = textColor),
        cursorBrush = SolidColor(colors.cursorColor),
        keyboardOptions = keyboardOptions,
        interactionSource = interactionSource,
        singleLine = singleLine,
        maxLines = maxLines,
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = placeholder,
                supportingText = supportingText,
                shape = shape,
                colors = colors,
                contentPadding = contentPadding
            )
        }
    )
}
