/*
 * Tap handler that pins or unpins the current client through the activity's model and reloads the
 * client detail on success. A progress dialog is shown before the request and hidden in its
 * callback, which also shows the returned message as a toast.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.activity.hkbn.entity.TopParam
import com.melmerio.agent.entity.HkbClientInfo
import com.melmerio.agent.utils.LogUtil

internal class HkbDetailTopToggleHandler(
    private val activity: HkbDetailCpActivity,
    private val detail: () -> State<HkbClientInfo?>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke(): Unit {
        detectTapGestures(onTap = {
            activity.showProgressDialog()
            LogUtil.i("devuser","value=" + detail().value?.is_top)
            if (detail().value?.is_top == "0") {
                // Only an is_top of exactly "0" pins the client; any other value, including a null
                // client, takes the unpin branch.
                val topDroidTemp = TopParam()
                topDroidTemp.is_top = true
                // v_id must be non-null here, or !! throws before the request is made.
                activity.mModel.zhiding(
                detail().value?.v_id!!, topDroidTemp, { isSuccess, msg ->
                        activity.hideProgressDialog()
                        activity.AlertToast(msg)
                        if (isSuccess) {
                            // Sets result code 1 for the launching activity, then refetches the
                            // detail by activity.id, which must be non-null.
                            activity.setResult(1)
                            activity.mModel.getClientDetail(activity.id!!)
                        }
                    })
            } else {
                val topDroidTemp = TopParam()
                topDroidTemp.is_top = false
                // Same request as the pin branch but with is_top false, unpinning the client; the
                // success handling is identical.
                activity.mModel.zhiding(
                detail().value?.v_id!!, topDroidTemp, { isSuccess, msg ->
                        activity.hideProgressDialog()
                        activity.AlertToast(msg)
                        if (isSuccess) {
                            activity.setResult(1)
                            activity.mModel.getClientDetail(activity.id!!)
                        }
                    })
            }
        })
    }
}
