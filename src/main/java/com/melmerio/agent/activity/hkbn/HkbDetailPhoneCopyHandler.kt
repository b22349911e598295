/*
 * Tap handler that copies the client's phone number through the activity, or shows a toast when
 * there is none.
 */
package com.melmerio.agent.activity.hkbn

import android.text.TextUtils
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.HkbClientInfo

internal class HkbDetailPhoneCopyHandler(
    private val detail: () -> State<HkbClientInfo?>,
    private val activity: HkbDetailCpActivity,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke(): Unit {
        // The detail lambda is called again inside each tap, so the handler reads the latest
        // client info rather than a captured snapshot.
        detectTapGestures(onTap = {
            if (!TextUtils.isEmpty(detail().value?.phone)) {
                activity.copy(detail().value?.phone)
            } else {
                // Reached for a null client as well as a null or empty phone, since
                // TextUtils.isEmpty treats null as empty.
                activity.AlertToast("客户电话号码为空")
            }
        })
    }
}
