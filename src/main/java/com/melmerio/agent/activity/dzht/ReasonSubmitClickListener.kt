/*
 * Submit handler for the reason dialog. It trims leading and trailing characters with code 32 or
 * below from the EditText text, and shows a toast if nothing remains. Otherwise it passes the
 * trimmed reason to activity.zf, qxsh or bh for index 1, 2 or 3. It then closes activity.builder1
 * if it is showing.
 */
package com.melmerio.agent.activity.dzht

import android.text.TextUtils
import android.view.View
import android.widget.EditText

class ReasonSubmitClickListener(
    private val reason: EditText?,
    private val index: Int,
    private val activity: ElContractDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        var text = reason!!.text.toString()
        var st = 0
        var end = text.length - 1
        var Rstart = false
        // The scan runs in two phases: st first moves right past low characters until a visible
        // one sets Rstart, then end moves left past trailing ones. For example, "  ab " ends with
        // st=2 and end=3, so subSequence(2,4) is "ab". Empty or all-blank text leaves st greater
        // than end and yields "".
        while (st <= end) {
            //去掉首尾空白字符
            val start = if (text[if (!Rstart) st else end].toInt() <= 32) true else false
            if (!Rstart) {
                if (!start) Rstart = true else st++
            } else {
                if (!start) break
                end--
            }
        }
        text = text.subSequence(st, end + 1).toString()
        if (!TextUtils.isEmpty(text)) {
            // Each branch repeats the same trim on the current field text before calling the
            // activity. Any other index calls nothing but still closes the dialog.
            if (index == 1) {
                var text = reason.text.toString()
                var st = 0
                var end = text.length - 1
                var Rstart = false
                while (st <= end) {

                    //去掉首尾空白字符
                    val start = if (text[if (!Rstart) st else end].toInt() <= 32) true else false
                    if (!Rstart) {
                        if (!start) Rstart = true else st++
                    } else {
                        if (!start) break
                        end--
                    }
                }
                text = text.subSequence(st, end + 1).toString()
                activity.zf(text)
            } else if (index == 2) {
                var text = reason.text.toString()
                var st = 0
                var end = text.length - 1
                var Rstart = false
                while (st <= end) {

                    //去掉首尾空白字符
                    val start = if (text[if (!Rstart) st else end].toInt() <= 32) true else false
                    if (!Rstart) {
                        if (!start) Rstart = true else st++
                    } else {
                        if (!start) break
                        end--
                    }
                }
                text = text.subSequence(st, end + 1).toString()
                activity.qxsh(text)
            } else if (index == 3) {
                var text = reason.text.toString()
                var st = 0
                var end = text.length - 1
                var Rstart = false
                while (st <= end) {

                    //去掉首尾空白字符
                    val start = if (text[if (!Rstart) st else end].toInt() <= 32) true else false
                    if (!Rstart) {
                        if (!start) Rstart = true else st++
                    } else {
                        if (!start) break
                        end--
                    }
                }
                text = text.subSequence(st, end + 1).toString()
                activity.bh(text)
            }
            // builder1 may be null or already hidden, so it is checked before dismiss.
            if (activity.builder1 != null) {
                if (activity.builder1!!.isShowing) {
                    activity.builder1!!.dismiss()
                }
            }
        } else {
            // Blank input keeps the dialog open and only shows the toast.
            activity.AlertToast("请输入原因")
        }
    }


}
