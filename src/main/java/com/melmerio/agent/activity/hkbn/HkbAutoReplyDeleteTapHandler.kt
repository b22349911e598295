/*
 * Deletes the auto-reply in the tapped row through the activity's model. A progress dialog stays
 * up during the request, and a toast shows the returned message afterwards.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.AutoRelyList
import kotlin.jvm.internal.Ref

internal class HkbAutoReplyDeleteTapHandler(
    private val activity: HkbAutoReplyCpActivity,
    private val pos: Ref.IntRef
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures { _ ->
            activity.showProgressDialog()
            // The row at pos must be an AutoRelyList.Data with a non-null id.
            activity.mModel.deleteAutoAnswer(
                (activity.listItems[pos.element] as AutoRelyList.Data).id!!
            ) { isSuccess, msg ->
                activity.hideProgressDialog()
                activity.AlertToast(msg)
                // Only a successful delete sets isrefreshing.
                if (isSuccess) {
                    activity.isrefreshing = true
                }
            }
        }
    }
}
