/*
 * A single tap clears the org and agent filter on the activity, both report_org_id and agent_id in
 * zxParamB and the display strings bumenStringB and agentStringB.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ZxListCpBbkhClearTap(private val activity: ZxListCpActivity) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // zxParamB must be set before any tap, or the !! throws.
        detectTapGestures(onTap = {
            activity.zxParamB!!.report_org_id = null
            activity.zxParamB!!.agent_id = null
            activity.bumenStringB = null
            activity.agentStringB = null
        })
    }
}
