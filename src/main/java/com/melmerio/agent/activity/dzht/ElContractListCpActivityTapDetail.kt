/*
 * Handles taps on a contract list row by opening the detail screen for that row's contract. The
 * item is read through the Ref when the tap fires, not when the handler is built, so the current
 * contents are used.
 */
package com.melmerio.agent.activity.dzht

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.ContractListResult
import kotlin.jvm.internal.Ref

class ElContractListCpActivityTapDetail(
    private val activity: ElContractListCpActivity,
    private val item: Ref.ObjectRef<ContractListResult.Data?>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            val intent = Intent(activity, ElContractDetailActivity::class.java)
            intent.putExtra("id", item.element!!.id)
            activity.startActivity(intent)
        })
    }
}
