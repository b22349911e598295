/*
 * A stateless composable: every visual value comes from the caller, and only margin has a default,
 * zero on all sides.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * A tag label: text inside a rounded stroke of strokeWidth on backgroundColor, with padding inside
 * the stroke and margin outside it.
 */
@Composable
fun TextWithStrokeBackground(
    text: String,
    fontSize: TextUnit,
    strokeWidth: Dp,
    textColor: Color,
    strokeColor: Color,
    backgroundColor: Color,
    padding: PaddingValues,
    margin: PaddingValues = PaddingValues(0.dp)
) {
    // Modifier order matters here. padding(margin) comes before border, so the margin lies outside
    // the stroke. The border uses the same 4dp corner shape as the Surface, so the stroke follows
    // the rounded edge of the background.
    Surface(
        modifier = Modifier.padding(margin).border(strokeWidth, strokeColor, RoundedCornerShape(4.dp)),
        color = backgroundColor,
        shape = RoundedCornerShape(4.dp)
    ) {
        // This padding sits on the Text inside the Surface, so it is the space between the text
        // and the stroke.
        Text(text = text, color = textColor, fontSize = fontSize, modifier = Modifier.padding(padding))
    }
}
