/*
 * On a tap of the attached element, hands the detail's first action button to the activity's
 * caozuo.
 */
package com.melmerio.agent.activity.tzgl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.TzDetailResult

class TzDetailFirstButtonHandler(
    private val activity: TzDetailCpActivity,
    private val detail: State<TzDetailResult?>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Reads detail when the tap lands, not when the handler is made; a null detail or button
        // list throws, as does an empty list.
        detectTapGestures(onTap = {
            activity.caozuo(detail.value?.buttons?.get(0)!!)
        })
    }
}
