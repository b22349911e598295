/*
 * Handles taps on one detail row of AddTzCpActivity, chosen by the index string given at
 * construction; any other index ignores taps. Every check reads state kept on the activity, so the
 * handler holds no state of its own.
 */
package com.melmerio.agent.activity.tzgl

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.activity.SelectHouseOrgActivity

// Row "1" opens the department/person picker, row "2" the time picker; both only while no detail is loaded.
class DetailRow1TapHandler(
    private val index: String,
    private val activity: AddTzCpActivity,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures keeps listening while the pointer input is active, so each tap reruns
        // these checks against the activity's current fields.
        detectTapGestures(
            onTap = {
                if (index == "1") {
                    if (activity.tzDetailResult != null) {
                        return@detectTapGestures
                    }
                    // While no option is loaded, a tap only asks the model to load it, and the
                    // user must tap again once it arrives.
                    if (activity.option == null) {
                        activity.mModel.getOption()
                        return@detectTapGestures
                    }
                    if (activity.option!!.add_permission == "agent") {
                        return@detectTapGestures
                    }
                    // A null list and an empty list both show the same toast and keep the picker
                    // closed.
                    if (activity.option!!.org_ids == null) {
                        activity.AlertToastCenter("暂无修改部门或人员权限")
                        return@detectTapGestures
                    }
                    if (activity.option!!.org_ids!!.size == 0) {
                        activity.AlertToastCenter("暂无修改部门或人员权限")
                        return@detectTapGestures
                    }
                    val intent = Intent(
                        activity.mContext,
                        SelectHouseOrgActivity::class.java
                    )
                    intent.putExtra("from", "选择部门或人")
                    intent.putStringArrayListExtra(
                        "brorgids",
                        activity.option!!.org_ids as java.util.ArrayList<String>?
                    )
                    // The picked result returns through the activity's onActivityResult with
                    // request code 12.
                    activity.startActivityForResult(intent, 12)
                } else if (index == "2") {
                    if (activity.tzDetailResult != null) {
                        return@detectTapGestures
                    }
                    activity.showTimePicker()
                }
            },
        )
    }
}
