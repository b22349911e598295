/*
 * Clears the department and agent filters on each tap by nulling report_org_id and agent_id in
 * zxParamZ along with their two display strings.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ZxClearParamTapHandler(private val activity: ZxListCpActivity) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures {
            // zxParamZ must already be set when the tap lands, or the !! throws.
            activity.zxParamZ!!.report_org_id = null
            activity.zxParamZ!!.agent_id = null
            activity.bumenStringZ = null
            activity.agentStringZ = null
        }
    }
}
