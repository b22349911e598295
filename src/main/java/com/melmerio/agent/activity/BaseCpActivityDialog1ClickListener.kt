/*
 * Passes any click to the callback, with an empty string and the dialog given at construction.
 */
package com.melmerio.agent.activity

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.melmerio.agent.listener.DialogCallBack

class BaseCpActivityDialog1ClickListener(
    private val callback: DialogCallBack, private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.callBack("", dialog)
    }
}
