/*
 * Handles a tap on one total-price entry by marking its position as selected in shared Compose
 * state and writing the entry's alias into the activity's query parameters. An entry named "不限"
 * clears the filter instead.
 */
package com.melmerio.agent.activity.qbzx

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.BaseObject
import kotlin.jvm.internal.Ref

class AllPriceTapHandler(
    private val pos: Ref.IntRef,
    private val price: Ref.ObjectRef<BaseObject>,
    private val activity: QbzxListCpActivity,
    private val selpos1: MutableState<Int>
) : PointerInputEventHandler {
    /**
     * pos and price are read through their Ref holders when the tap happens, so the handler uses
     * whatever they hold at that moment.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                selpos1.value = pos.element
                if ("不限" == price.element.name) {
                    // Storing null drops the total-price filter. houseParam must be set before any
                    // tap, or the !! throws.
                    activity.houseParam!!.allPrice = null
                } else {
                    activity.houseParam!!.allPrice = price.element.alias
                }
            }
        )
    }
}
