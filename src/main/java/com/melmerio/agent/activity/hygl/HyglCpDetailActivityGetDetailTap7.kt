/*
 * Runs the activity's caozuo for a button taken from the detail state as it stands at tap time,
 * not at composition.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.melmerio.agent.entity.TpDetailResult

class HyglCpDetailActivityGetDetailTap7(private val activity: HyglCpDetailActivity, private val detail: State<TpDetailResult.DetailData>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // For three buttons size - 1 gives index 2; an empty list gives -1 and get throws.
        detectTapGestures {
            // Runs the action of the last button
            activity.caozuo(detail.value?.buttons?.get(detail.value?.buttons?.size!! - 1)!!)
        }
    }
}
