/*
 * Clears both price filters on tap. Both selection indices return to 0 and both price fields in
 * the activity's query parameters become null, while the type filter is left unchanged.
 */
package com.melmerio.agent.activity.qbzx

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class ResetPriceTapHandler(
    private val activity: QbzxListCpActivity,
    private val selpos1: MutableState<Int>,
    private val selpos11: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                selpos1.value = 0
                selpos11.value = 0
                activity.houseParam!!.allPrice = null
                activity.houseParam!!.price = null
            }
        )
    }
}
