/*
 * Returns a pointer-input block that, on each tap, passes the button at pos from the current
 * detail data to the activity's caozuo and then partially expands the bottom sheet.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.TpDetailResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun caozuoButtonOnTap(activity: HyglCpDetailActivity, tpDetailData: State<TpDetailResult.DetailData?>, pos: Int, scope: CoroutineScope, bottomState: SheetState): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onTap = {
        activity.caozuo(tpDetailData.value?.buttons?.get(pos))

        scope.launch {
            // partialExpand suspends, so it runs in a coroutine launched from scope rather than
            // inside the tap callback.
            bottomState.partialExpand()
        }
    })
}
