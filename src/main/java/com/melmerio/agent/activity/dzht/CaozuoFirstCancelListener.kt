/*
 * Dialog button listener that just dismisses its dialog, whatever button was pressed.
 */
package com.melmerio.agent.activity.dzht

import android.content.DialogInterface

class CaozuoFirstCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
