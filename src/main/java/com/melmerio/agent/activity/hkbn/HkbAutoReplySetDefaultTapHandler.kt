/*
 * Makes the tapped auto-reply the default through the activity's model, but only when that row is
 * not already flagged as default. A progress dialog covers the request, and a toast shows the
 * returned message.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.AutoRelyList
import com.melmerio.agent.utils.LogUtil
import kotlin.jvm.internal.Ref

internal class HkbAutoReplySetDefaultTapHandler(
    private val activity: HkbAutoReplyCpActivity,
    private val pos: Ref.IntRef
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures { _ ->
            LogUtil.i(
                "lihua",
                "dd1=" + activity.autoRelyListl!!.data[pos.element]?.is_default
            )
            val item = activity.listItems[pos.element] as AutoRelyList.Data?
            if (item != null) {
                // Only rows with is_default equal to 0 send the request. Any other value, or a
                // null row, leaves the tap with no effect.
                if (item.is_default == 0) {
                    activity.showProgressDialog()
                    activity.mModel.setAutoReplyDefault(
                        (activity.listItems[pos.element] as AutoRelyList.Data).id
                    ) { isSuccess, msg ->
                        activity.hideProgressDialog()
                        activity.AlertToast(msg)
                        if (isSuccess) {
                            // The list is flagged for refresh only when the server reports
                            // success.
                            activity.isrefreshing = true
                        }
                    }
                }
            }
        }
    }
}
