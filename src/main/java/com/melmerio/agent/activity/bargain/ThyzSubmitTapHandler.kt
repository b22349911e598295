/*
 * On tap, turns the HPR and QXCZKP selections into flag strings and submits them, with the
 * activity's id, through the model's thyz call. A progress dialog covers the request. The callback
 * hides it and toasts the returned message in every case, and only on success sets result 1 and
 * finishes the activity. The entity State is held through a Ref, so its latest value decides
 * whether a cancel flag is sent.
 */
package com.melmerio.agent.activity.bargain

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.BargainThyzEntity
import com.melmerio.agent.utils.safe
import kotlin.jvm.internal.Ref

internal class ThyzSubmitTapHandler(
    private val info: Ref.ObjectRef<State<BargainThyzEntity?>>,
    private val activity: ChangeOwnerCpActivity,
    private val selectedHpr: MutableState<ChangeOwnerCpActivity.HPR>,
    private val selectedQxczkp: MutableState<ChangeOwnerCpActivity.QXCZKP>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                var changeOwner = if (selectedHpr.value == ChangeOwnerCpActivity.HPR.CHANGE) "1" else "0"
                // Sent empty when the entity does not allow cancelling
                val cancelOpen = if (info.element.value?.can_cancel == true) {
                    // Example: when can_cancel is true, CANCLE gives "1" and UNCANCLE gives "0".
                    if (selectedQxczkp.value == ChangeOwnerCpActivity.QXCZKP.CANCLE) "1" else "0"
                } else {
                    ""
                }

                activity.showProgressDialog()
                activity.mModel.thyz(safe(activity.id), changeOwner, cancelOpen) { isSc, str ->
                    activity.hideProgressDialog()
                    activity.AlertToast(str)
                    if (isSc) {
                        activity.setResult(1)
                        activity.finish()
                    }
                }
            },
        )
    }
}
