/*
 * On tap, starts DepartmentActivity for a result with no extras; the reply reaches the activity's
 * onActivityResult with request code 8.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.activity.DepartmentActivity

internal class ZxDepartmentTapHandler(private val activity: ZxListCpActivity) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures {
            // The call goes through the activity, so the result is delivered to it and not to this
            // handler.
            activity.startActivityForResult(
                Intent(activity, DepartmentActivity::class.java),
                8
            )
        }
    }
}
