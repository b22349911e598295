/*
 * Starts the client detail screen on tap, for a result with request code 1. The "id" extra is the
 * customer_id of whatever item the supplier returns at that moment.
 */
package com.melmerio.agent.activity.hkbn

import android.content.Intent

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.melmerio.agent.entity.HkbClientRecent

class OpenClientDetailTapHandlerAlt(
    private val activity: HkbClientDynamicCpActivity,
    private val item: () -> HkbClientRecent.Data?,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // If the item supplier returns null when the tap lands, the !! makes the tap throw instead
        // of opening anything.
        detectTapGestures(
            onTap = {
                val intent = Intent(activity.mContext, HkbnClientDetailActivity::class.java)
                intent.putExtra("id", item()!!.customer_id)
                activity.startActivityForResult(intent, 1)
            },
        )
    }
}
