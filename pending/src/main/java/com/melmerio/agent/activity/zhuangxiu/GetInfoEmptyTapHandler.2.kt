package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Consumes taps without doing anything.
 */
internal object GetInfoEmptyTapHandler {
  suspend fun invoke(scope: PointerInputScope) {
    // Taps are still detected and consumed here, though nothing happens.
    scope.detectTapGestures(
      onTap = { _ -> /* no-op */ }
    )
  }
}
