/*
 * Handles a tap on one price entry by storing its position in selpos11 and writing the entry's
 * alias into the price field of the activity's query parameters. An entry named "不限" clears that
 * field instead.
 */
package com.melmerio.agent.activity.qbzx

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.BaseObject
import kotlin.jvm.internal.Ref

class PriceTapHandler(
    private val pos: Ref.IntRef,
    private val price: Ref.ObjectRef<BaseObject>,
    private val activity: QbzxListCpActivity,
    private val selpos11: MutableState<Int>
) : PointerInputEventHandler {
    /**
     * pos and price are Refs, so their current contents are read at tap time rather than when the
     * handler is built.
     */
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                selpos11.value = pos.element
                if ("不限" == price.element.name) {
                    // Null removes the price filter. A null houseParam makes the !! throw.
                    activity.houseParam!!.price = null
                } else {
                    activity.houseParam!!.price = price.element.alias
                }
            }
        )
    }
}
