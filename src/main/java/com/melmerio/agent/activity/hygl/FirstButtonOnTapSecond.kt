/*
 * Behaves like firstButtonOnTap: each tap passes the first listed button to the activity's caozuo.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.TpDetailResult

/**
 * The data is read at tap time, and it must then hold at least one button.
 */
fun firstButtonOnTapSecond(activity: HyglCpDetailActivity, tpDetailData: State<TpDetailResult.DetailData?>): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onTap = {
        activity.caozuo(tpDetailData.value?.buttons?.get(0)!!)
    })
}
