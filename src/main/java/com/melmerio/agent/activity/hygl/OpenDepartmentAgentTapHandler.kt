/*
 * Registers a tap detector that opens DepartmentAgentActivity for a result, passing the activity's
 * orgIdForAgent entries as the "org_id" extra; the reply arrives in the activity's
 * onActivityResult under request code 7.
 */
package com.melmerio.agent.activity.hygl

import android.content.Intent

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.melmerio.agent.activity.DepartmentAgentActivity

class OpenDepartmentAgentTapHandler(
    private val activity: HyglCpListActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures (
            onTap = { it1 ->
                val intent = Intent(activity, DepartmentAgentActivity::class.java)
                val strings = ArrayList<String>()
                strings.addAll(activity.orgIdForAgent)
                intent.putStringArrayListExtra("org_id", strings)
                activity.startActivityForResult(intent, 7)
            }
        )
    }

}
