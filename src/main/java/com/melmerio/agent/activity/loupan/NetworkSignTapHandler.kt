/*
 * Detects taps with an empty handler, so taps are recognised but trigger nothing.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.detectNetworkSignTaps() {
    return detectTapGestures(onTap = {})
}
