/*
 * Draws the agent detail screen's fixed title as one line of bold, black, 16sp text, centered
 * horizontally across the available width.
 */
package com.melmerio.agent.activity.contact

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun AgentDetailTitle() {
    // fillMaxWidth stretches the Text across its parent, which lets TextAlign.Center put the words
    // in the middle of the screen. Without it, the Text would shrink to fit its content, and
    // centering would have no visible effect.
    Text(
        text = "经纪人详情", modifier = Modifier
            .padding(0.dp)
            .fillMaxWidth()
            .padding(0.dp),
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}
