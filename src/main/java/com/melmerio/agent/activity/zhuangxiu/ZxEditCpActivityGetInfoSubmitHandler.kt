/*
 * Validates the edit form on tap and submits it when it is complete. The activity's four
 * required-field flags are cleared, then set again for each of name, phone, huxing and mianji that
 * TextUtils finds null or empty, with j counting them. For example, an empty phone and mianji give
 * j = 2 and one toast. With nothing missing, the form values are copied into editZxParam, a
 * progress dialog is shown and editZx is called. Its callback hides the dialog, toasts the
 * returned message, and on success sets result 1 and finishes the activity.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.text.TextUtils
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ZxEditCpActivityGetInfoSubmitHandler(
    private val activity: ZxEditCpActivity,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The flags are cleared first so that a field filled in since the last tap no longer shows
        // as missing.
        detectTapGestures(onTap = {
            activity.isvname = false
            activity.isvphone = false
            activity.isvhx = false
            activity.isvmj = false
            val isOk = TextUtils.isEmpty(activity.name)
            var j = 0
            if (isOk) {
                activity.isvname = true
                j = j.plus(1)
            }
            if (TextUtils.isEmpty(activity.phone)) {
                activity.isvphone = true
                j = j.plus(1)
            }
            if (TextUtils.isEmpty(activity.huxing)) {
                activity.isvhx = true
                j = j.plus(1)
            }
            if (TextUtils.isEmpty(activity.mianji)) {
                activity.isvmj = true
                j = j.plus(1)
            }
            if (j > 0) {
                activity.AlertToastCenter("请输入必填项")
            } else {
                // id and editZxParam must be non-null by this point, because every access here
                // uses !!.
                activity.editZxParam!!.name = activity.name
                activity.editZxParam!!.mobile = activity.phone
                activity.editZxParam!!.community = activity.xiaoqu
                activity.editZxParam!!.room = activity.huxing
                activity.editZxParam!!.area = activity.mianji
                activity.editZxParam!!.part_budget = activity.bbys
                activity.editZxParam!!.all_budget = activity.qbys
                activity.editZxParam!!.remark = activity.description.text
                activity.showProgressDialog()
                activity.mModel.editZx(
                    activity.id!!,
                    activity.editZxParam!!
                ) { succeed: Boolean, msg: String ->
                    activity.hideProgressDialog()
                    activity.AlertToast(msg)
                    if (succeed) {
                        activity.setResult(1)
                        activity.finish()
                    }
                }
            }

        })
    }
}
