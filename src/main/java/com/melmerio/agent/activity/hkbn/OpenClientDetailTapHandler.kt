/*
 * Opens HkbnClientDetailActivity when the element is tapped. It passes the current item's
 * customer_id as the "id" extra and starts the screen with request code 1, so the host activity
 * gets its result back.
 */
package com.melmerio.agent.activity.hkbn

import android.content.Intent

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.melmerio.agent.entity.HkbClientRecent

class OpenClientDetailTapHandler(
    private val activity: HkbClientDynamicCpActivity,
    private val item: () -> HkbClientRecent.Data?,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The item lambda is read at tap time rather than when the handler is built, so the latest
        // item is used. A null item throws at the tap.
        detectTapGestures(
            onTap = {
                val intent = Intent(activity.mContext, HkbnClientDetailActivity::class.java)
                intent.putExtra("id", item()!!.customer_id)
                activity.startActivityForResult(intent, 1)
            },
        )
    }
}
