/*
 * Opens QbzxDetailActivity for the tapped row, whatever the activity's mode, passing the row's id
 * under the "id" extra and starting it for a result with request code 1.
 */
package com.melmerio.agent.activity.qbzx

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

internal class ListItemTapHandler(
    private val activity: QbzxListCpActivity,
    private val pos: Ref.IntRef,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // pos.element is read when the tap fires, not when the handler is built.
        detectTapGestures(onTap = {
            val intent = Intent(activity.mContext, QbzxDetailActivity::class.java)
            intent.putExtra("id", activity.listItems[pos.element].id)
            activity.startActivityForResult(intent, 1)
        })
    }
}
