/*
 * Handles taps on one row of QbzxListCpActivity's list. When the activity's bj is 3, the tapped
 * row becomes the only selected item; otherwise QbzxDetailActivity opens with that row's id under
 * the "id" extra.
 */
package com.melmerio.agent.activity.qbzx

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

internal class ListItemSelectHandler(
    private val activity: QbzxListCpActivity,
    private val pos: Ref.IntRef,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            // Mode 3 selects a single item instead of opening its details.
            if (activity.bj == 3) {
                // Every flag is cleared first so that at most one item stays selected. pos.element
                // is read when the tap fires and must be a valid index into listItems.
                for (i in activity.listItems.indices) activity.listItems[i].isSelected = false
                activity.listItems[pos.element].isSelected = true
            } else {
                val intent = Intent(activity.mContext, QbzxDetailActivity::class.java)
                intent.putExtra("id", activity.listItems[pos.element].id)
                activity.startActivityForResult(intent, 1)
            }
        })
    }
}
