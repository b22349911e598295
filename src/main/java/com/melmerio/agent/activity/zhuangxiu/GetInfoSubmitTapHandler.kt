/*
 * On tap, checks four required form fields on the activity and sets a flag for each one that is
 * empty. If any is missing it only shows a toast. Otherwise it copies the form values into the
 * activity's add request and sends it through the model, which reports success and a message. On
 * success the activity returns result 1 and closes.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.text.TextUtils

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Tap handler for the submit button: checks the required fields, fills the
 * add request from the form and submits it.
 */
class GetInfoSubmitTapHandler(
    private val activity: ZxAddCpActivity,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                var missing = 0
                activity.isvname = false
                activity.isvphone = false
                activity.isvhx = false
                activity.isvmj = false
                if (TextUtils.isEmpty(activity.name)) {
                    // All four flags are cleared first, so a field filled since the last tap loses
                    // its flag. Each empty field (null or "") adds one to the count. For example,
                    // with name and phone empty, missing becomes 2 and only isvname and isvphone
                    // are true.
                    missing++
                    activity.isvname = true
                }
                if (TextUtils.isEmpty(activity.phone)) {
                    missing++
                    activity.isvphone = true
                }
                if (TextUtils.isEmpty(activity.huxing)) {
                    missing++
                    activity.isvhx = true
                }
                if (TextUtils.isEmpty(activity.mianji)) {
                    missing++
                    activity.isvmj = true
                }
                if (missing > 0) {
                    // One toast covers any number of missing fields, and the request is neither
                    // changed nor sent.
                    activity.AlertToastCenter("请输入必填项")
                } else {
                    // The !! throws if addZx is null. xiaoqu is copied without being checked, so
                    // it may be empty.
                    activity.addZx!!.name = activity.name
                    activity.addZx!!.mobile = activity.phone
                    activity.addZx!!.community = activity.xiaoqu
                    activity.addZx!!.room = activity.huxing
                    activity.addZx!!.area = activity.mianji
                    activity.addZx!!.let { param ->
                        param.part_budget = activity.bbys
                        param.all_budget = activity.qbys
                        param.remark = activity.description.text
                        // The progress dialog stays up until the callback hides it, on both
                        // success and failure.
                        activity.showProgressDialog()
                        activity.mModel.addZx(param) { issuccess, msg ->
                            activity.hideProgressDialog()
                            // The returned message is shown whatever the outcome.
                            activity.AlertToast(msg)
                            if (issuccess) {
                                // On failure the activity stays open and keeps the entered values.
                                activity.setResult(1)
                                activity.finish()
                            }
                        }
                    }
                }
            }, onLongPress = null
        )
    }
}
