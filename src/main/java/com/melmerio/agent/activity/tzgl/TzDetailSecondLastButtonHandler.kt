/*
 * On a tap, hands the detail's second-to-last action button to the activity's caozuo.
 */
package com.melmerio.agent.activity.tzgl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.TzDetailResult

class TzDetailSecondLastButtonHandler(
    private val activity: TzDetailCpActivity,
    private val detail: State<TzDetailResult?>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Picks index size-2, so three buttons give index 1; fewer than two buttons go out of
        // bounds, and a null detail or button list throws.
        detectTapGestures(onTap = {
            activity.caozuo(detail.value?.buttons?.let { it[it.size - 2] }!!)
        })
    }
}
