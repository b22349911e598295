/*
 * Tap handler whose onTap does nothing, so taps are detected but cause no action.
 */
package com.melmerio.agent.activity.genjin

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler

internal val noopTapHandler: PointerInputEventHandler = PointerInputEventHandler {
    detectTapGestures(onTap = { })
}
