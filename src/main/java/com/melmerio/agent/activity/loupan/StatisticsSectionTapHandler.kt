/*
 * Calls onImageClick for every detected tap. No other gesture callbacks are set, so only onTap
 * ever runs.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.detectStatisticsImageTaps(onImageClick: () -> Unit) {
    detectTapGestures(onTap = { onImageClick() })
}
