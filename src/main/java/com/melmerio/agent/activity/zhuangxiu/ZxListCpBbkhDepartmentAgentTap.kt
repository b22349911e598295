/*
 * A tap opens DepartmentAgentActivity for a result under request code 7, passing the activity's
 * orgIdForAgentB ids as a string list in the "org_id" extra.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.activity.DepartmentAgentActivity

internal class ZxListCpBbkhDepartmentAgentTap(private val activity: ZxListCpActivity) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            var intent = Intent(activity, DepartmentAgentActivity::class.java)
            val bus = java.util.ArrayList<String>()
            bus.addAll(activity.orgIdForAgentB)
            intent.putStringArrayListExtra("org_id", bus)
            activity.startActivityForResult(intent, 7)
        })
    }
}
