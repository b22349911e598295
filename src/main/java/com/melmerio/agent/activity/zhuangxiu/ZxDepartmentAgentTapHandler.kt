/*
 * On tap, launches DepartmentAgentActivity with the current orgIdForAgentZ ids under the "org_id"
 * extra and waits for a result with request code 9.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.activity.DepartmentAgentActivity

internal class ZxDepartmentAgentTapHandler(private val activity: ZxListCpActivity) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures {
            val intent = Intent(activity, DepartmentAgentActivity::class.java)
            // putStringArrayListExtra needs an ArrayList, so the ids are copied when the tap
            // happens; an empty orgIdForAgentZ sends an empty list.
            val list = ArrayList<String>()
            list.addAll(activity.orgIdForAgentZ)
            intent.putStringArrayListExtra("org_id", list)
            activity.startActivityForResult(intent, 9)
        }
    }
}
