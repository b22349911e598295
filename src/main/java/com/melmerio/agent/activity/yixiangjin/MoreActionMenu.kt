package com.melmerio.agent.activity.yixiangjin

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * The "more" operations menu of the intent payment detail: lists the labels of [actionItems] and
 * hands the chosen label to [onActionSelected].
 */
class MoreActionMenu(
    private val activity: Activity,
    private val actionItems: List<ActionItem>,
    private val onActionSelected: (String) -> Unit
) {
    fun show() {
        AlertDialog.Builder(activity)
            .setItems(actionItems.map { it.label }.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                onActionSelected(actionItems[which].label)
            }
            .show()
    }
}
