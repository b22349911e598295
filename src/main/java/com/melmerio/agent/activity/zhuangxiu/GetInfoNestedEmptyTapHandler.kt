/*
 * Runs tap detection with an empty onTap, so taps in this area trigger no action.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Consumes taps without doing anything.
 */
internal object GetInfoNestedEmptyTapHandler {
  suspend fun invoke(scope: PointerInputScope) {
    scope.detectTapGestures(
      onTap = { _ -> /* no-op */ }
    )
  }
}
