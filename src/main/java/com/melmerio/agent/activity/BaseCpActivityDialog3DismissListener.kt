/*
 * Closes the given dialog on any click, without calling any callback.
 */
package com.melmerio.agent.activity

import android.view.View
import androidx.appcompat.app.AlertDialog

class BaseCpActivityDialog3DismissListener(
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
