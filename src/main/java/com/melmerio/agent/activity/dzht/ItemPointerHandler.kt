package com.melmerio.agent.activity.dzht

import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.ContractListResult
import kotlin.jvm.internal.Ref

/**
 * Tap handling of one card of the contract list: a tap opens the contract's detail
 * (OpenContractDetailTap). A card without data takes no taps.
 */
internal suspend fun PointerInputScope.itemPointerHandler(
    activity: ElContractCjListCpActivity,
    element: ContractListResult.Data?
) {
    val item = Ref.ObjectRef<ContractListResult.Data>()
    item.element = element ?: return
    with(OpenContractDetailTap(activity, item)) { this@itemPointerHandler.invoke() }
}
