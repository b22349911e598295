/*
 * Registers a tap detector that clears the org and agent filters on the activity's search
 * parameters and blanks bmString and agentString, without reloading the list.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class ClearSearchTapHandler(
    private val activity: HyglCpListActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures (
            onTap = {
                activity.searchParam!!.org_id = null
                activity.searchParam!!.agent_id = null

                activity.bmString = null
                activity.agentString = null
            }
        )
    }

}
