/*
 * Routes a tap on an edit-screen row by exact title match: "核验人员" opens SelectHouseOrgActivity for
 * a result, "核验时间" shows a time picker, and any other title does nothing.
 */
package com.melmerio.agent.activity.hygl

import android.content.Intent

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.melmerio.agent.activity.SelectHouseOrgActivity

class HyglCpEditActivityDetailRow1Tap(private val title: String, private val activity: HyglCpEditActivity) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
        if (title == "核验人员") {
            val intent = Intent(activity, SelectHouseOrgActivity::class.java)
                .putExtra("from", "成交编辑")
            // The result returns to the activity's onActivityResult with request code 1.
            activity.startActivityForResult(intent, 1)
        } else if (title == "核验时间") {
            activity.showTimePicker()
        }
    })
    }
}
