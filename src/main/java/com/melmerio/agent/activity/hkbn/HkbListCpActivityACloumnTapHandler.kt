/*
 * Defines one reusable pointer-input handler that runs Compose tap detection with a tap callback
 * that does nothing.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * ACloumn 中吸收点击手势的空处理器：点击不执行任何操作。
 */
internal val HkbListCpActivityACloumnTapHandler: PointerInputEventHandler = PointerInputEventHandler {
    detectTapGestures(onTap = { })
}
