/*
 * Opens the client detail screen when a client card is tapped, passing that client's id as the
 * "id" extra.
 */
package com.melmerio.agent.activity.shouye

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.activity.client.ClientDetailActivity1
import com.melmerio.agent.entity.ClientInfo
import kotlin.jvm.internal.Ref

/**
 * 点击客户卡片跳转详情的 TapGesture 回调；对应 PointerInputEventHandler 的 invoke。
 */
class ClientItemTapHandler(
    private val activity: HelpClientCpActivity,
    private val ref: Ref.IntRef
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The index is read from the shared IntRef when the tap happens, not when the handler is
        // built. The item at that index in listItems must be a ClientInfo, or the cast fails.
        detectTapGestures(
            onTap = {
                val intent = Intent(activity.mContext, ClientDetailActivity1::class.java)
                intent.putExtra("id", (activity.listItems.get(ref.element) as ClientInfo).id)
                activity.startActivity(intent)
            }
        )
    }
}
