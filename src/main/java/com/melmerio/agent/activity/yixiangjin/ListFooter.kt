/*
 * Draws a small 24 dp spinner centred in a full-width row with 12 dp padding, used as the trailing
 * item of a paged list while more data loads.
 */
package com.melmerio.agent.activity.yixiangjin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Loading row shown under a list while its next page is being fetched.
 */
@Composable
fun ListFooter() {
    Box(modifier = Modifier.fillMaxWidth().padding(12.dp), contentAlignment = Alignment.Center) {
        // A 2 dp stroke keeps the ring thin at this size.
        CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
    }
}
