package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler

// Consumes taps with no action so they do not reach the parent
internal val LoupanInfoGetInfoTapHandler: PointerInputEventHandler = PointerInputEventHandler {
    // One shared instance, so every use passes the same handler object.
    detectTapGestures(onTap = { })
}
