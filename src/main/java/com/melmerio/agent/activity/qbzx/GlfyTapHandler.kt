/*
 * On tap, finds the selected list entry and asks the model to link it to the activity's id, with a
 * progress dialog shown while the request runs. The reply's message is shown as a toast. A success
 * also sets result code 1 and finishes the activity.
 */
package com.melmerio.agent.activity.qbzx

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Links the selected list entry to the current record and closes the screen on success.
class GlfyTapHandler(private val activity: QbzxListCpActivity) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                var id: String? = null
                var checked = false
                for (item in activity.listItems) {
                    // If several items are selected, the last one in list order wins, because id
                    // is overwritten on each match.
                    if (item.isSelected) {
                        checked = true
                        id = item.id
                    }
                }
                if (!checked) {
                    // With nothing selected, only a prompt is shown and the tap ends before any
                    // dialog or request.
                    activity.AlertToast("请先选择关联房源")
                    return@detectTapGestures
                }

                activity.showProgressDialog()
                activity.mModel.glfy(
                    activity.id!!, id!!
                ) { success, error ->
                    activity.hideProgressDialog()
                    activity.AlertToast(error)
                    // A failure leaves the screen open so another entry can be picked.
                    if (success) {
                        activity.setResult(1)
                        activity.finish()
                    }
                }
            }
        )
    }
}
