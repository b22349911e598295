/*
 * Checks the note typed into a dialog and, when it is not empty, submits it against the current
 * record's call_record_id through blgj, then closes the dialog.
 */
package com.melmerio.agent.activity.genjin

import android.app.Dialog
import android.text.TextUtils
import com.melmerio.agent.entity.TrackRecorderBean
import com.melmerio.agent.listener.DialogCallBack

/**
 * 通话补录回调：提交补录内容并关闭弹窗。
 */
class CallNoteCallBack(
    private val activity: TrackListCpActivity,
    private val item: () -> TrackRecorderBean.DataBeanX.DataBean //当前跟进记录
) : DialogCallBack {
    override fun callBack(note: String?, dialog: Dialog) {
        // Null or empty input only shows a toast and leaves the dialog open.
        if (TextUtils.isEmpty(note)) {
            activity.AlertToast("请输入补录内容")
            return
        }

        activity.blgj(item().called_info.call_record_id, note!!)
        dialog.dismiss()
    }
}
