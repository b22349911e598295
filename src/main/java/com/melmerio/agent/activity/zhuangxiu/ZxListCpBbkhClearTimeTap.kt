/*
 * A single tap clears the time-range filter, nulling the start and end display strings and
 * start_at and end_at on zxParamB.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ZxListCpBbkhClearTimeTap(private val activity: ZxListCpActivity) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The display strings are cleared first, so a null zxParamB throws only after they are
        // already null.
        detectTapGestures(onTap = {
            activity.startTimeStringB = null
            activity.endTimeStringB = null
            activity.zxParamB!!.start_at = null
            activity.zxParamB!!.end_at = null
        })
    }
}
