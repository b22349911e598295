/*
 * Detects taps on the empty list area and ignores them, because the onTap handler does nothing.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

object WqListEmptyTapHandler {
    suspend fun handle(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = { })
    }
}
