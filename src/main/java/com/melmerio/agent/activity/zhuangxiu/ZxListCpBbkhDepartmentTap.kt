/*
 * A tap starts DepartmentActivity for a result under request code 6, with no extras; the pick
 * comes back through the activity's onActivityResult.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.activity.DepartmentActivity

internal class ZxListCpBbkhDepartmentTap(private val activity: ZxListCpActivity) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            activity.startActivityForResult(
                Intent(
                    activity,
                    DepartmentActivity::class.java
                ), 6
            )
        })
    }
}
