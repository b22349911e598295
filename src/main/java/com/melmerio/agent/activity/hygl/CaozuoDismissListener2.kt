/*
 * Dismisses the dialog on any button click and ignores the which argument.
 */
package com.melmerio.agent.activity.hygl

import android.content.DialogInterface

class CaozuoDismissListener2: DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
