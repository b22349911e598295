/*
 * Tap handler that starts the contract detail screen from the list activity and passes along the
 * id of the tapped contract.
 */
package com.melmerio.agent.activity.dzht

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.ContractListResult
import kotlin.jvm.internal.Ref

internal class OpenContractDetailTap(
    private val activity: ElContractCjListCpActivity,
    private val item: Ref.ObjectRef<ContractListResult.Data>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // item.element is read inside onTap, so the id sent under the "id" extra is whatever the
        // ref holds when the tap happens.
        detectTapGestures(onTap = {
            val intent = Intent(activity, ElContractDetailActivity::class.java)
            intent.putExtra("id", item.element.id)
            activity.startActivity(intent)
        })
    }
}
