/*
 * Shows a fixed page title as bold, black, 16sp text, centred across the full width of its parent.
 */
package com.melmerio.agent.activity.personal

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
fun PersonalCpTitle() {
    Text(
        text = "个人资料",
        modifier = Modifier
            .padding(0.dp)
            .fillMaxWidth().padding(0.dp),
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}
