/*
 * When clicked, sends the reason typed into the activity's et_reason field to the callback, along
 * with the dialog.
 */
package com.melmerio.agent.activity

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.melmerio.agent.listener.DialogCallBack

class BaseCpActivityDialog3SubmitListener(
    private val callback: DialogCallBack,
    private val activity: BaseCpActivity,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Trims leading and trailing characters up to space, control characters included; throws
        // if et_reason is null.
        callback.callBack(activity.et_reason!!.text.toString().trim { it <= ' ' }, dialog)
    }
}
