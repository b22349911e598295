/*
 * Dialog button listener that closes the dialog whatever button was used.
 */
package com.melmerio.agent.activity.dzht

import android.content.DialogInterface

class TjshDismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
