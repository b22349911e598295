/*
 * Each tap reads the detail state anew and hands one of its buttons to the activity's caozuo.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.melmerio.agent.entity.TpDetailResult

class HyglCpDetailActivityGetDetailTap6(private val activity: HyglCpDetailActivity, private val detail: State<TpDetailResult.DetailData>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // With two buttons the index is 0; with one it is -1 and get throws.
        detectTapGestures {
            // Runs the action of the second-to-last button
            activity.caozuo(detail.value?.buttons?.get(detail.value?.buttons?.size!! - 2)!!)
        }
    }
}
