/*
 * Each tap calls the activity's showImageWindow1 with the same fixed arguments; this handler holds
 * no state besides the activity.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class HyglCpEditActivityGetDetailTap(private val activity: HyglCpEditActivity) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures {
            activity.showImageWindow1(6, 7, 101, 102, 6)
        }
    }

}
