/*
 * Opens the add auto-reply screen for the tapped row and passes that row as the "data" extra.
 */
package com.melmerio.agent.activity.hkbn

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import java.io.Serializable
import kotlin.jvm.internal.Ref

internal class HkbAutoReplyEditTapHandler(
    private val activity: HkbAutoReplyCpActivity,
    private val pos: Ref.IntRef
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures { _ ->
            val intent = Intent(activity.mContext, HkbAddAutoReplyCpActivity::class.java)
            // The row object must implement Serializable, or this cast throws.
            intent.putExtra("data", activity.listItems[pos.element] as Serializable)
            // selpos records the opened row's index before the activity starts with request code
            // 1.
            activity.selpos = pos.element
            activity.startActivityForResult(intent, 1)
        }
    }
}
