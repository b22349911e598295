/*
 * Registers a tap detector that starts DepartmentActivity for a result under request code 6, so
 * its reply reaches the activity's onActivityResult; no extras are passed.
 */
package com.melmerio.agent.activity.hygl

import android.content.Intent

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.melmerio.agent.activity.DepartmentActivity

class OpenDepartmentTapHandler(
    private val activity: HyglCpListActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures (
            onTap = { it1 ->
                activity.startActivityForResult(Intent(activity, DepartmentActivity::class.java), 6)
            }
        )
    }

}
