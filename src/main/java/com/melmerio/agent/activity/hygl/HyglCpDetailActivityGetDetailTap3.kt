/*
 * Each tap hands the second button of the current detail to the activity's caozuo.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.melmerio.agent.entity.TpDetailResult

class HyglCpDetailActivityGetDetailTap3(private val activity: HyglCpDetailActivity, private val detail: State<TpDetailResult.DetailData>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // get(1) reads the second button, so fewer than two buttons throws; a null value or list
        // throws at !!.
        detectTapGestures(onTap = {
            activity.caozuo(detail.value?.buttons?.get(1)!!)
        })
    }

}
