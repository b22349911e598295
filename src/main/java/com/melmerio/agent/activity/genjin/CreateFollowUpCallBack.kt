/*
 * Opens CygjActivity through the activity's launcher1 with type 创建跟进, choosing category clients
 * when sponsor equals clients and sources otherwise.
 */
package com.melmerio.agent.activity.genjin

import android.app.Dialog
import android.content.Intent
import com.melmerio.agent.listener.DialogCallBack

class CreateFollowUpCallBack(
    private val activity: TrackListCpActivity
) : DialogCallBack {
    override fun callBack(note: String?, dialog: Dialog?) {
        // The note and dialog arguments are never used and the dialog is not dismissed here; any
        // sponsor value other than clients takes the sources branch.
        if ("clients" == activity.sponsor) {
            val intent = Intent(activity, CygjActivity::class.java)
            intent.putExtra("category", "clients")
            intent.putExtra("type", "创建跟进")
            activity.launcher1.launch(intent)
        } else {
            val intent = Intent(activity, CygjActivity::class.java)
            intent.putExtra("category", "sources")
            intent.putExtra("type", "创建跟进")
            activity.launcher1.launch(intent)
        }
    }
}
