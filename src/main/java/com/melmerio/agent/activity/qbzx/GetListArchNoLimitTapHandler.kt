/*
 * On each tap, resets the shared arch selection index to 0 and clears the arch filter on the
 * activity's houseParam.
 */
package com.melmerio.agent.activity.qbzx

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class GetListArchNoLimitTapHandler(
    private val activity: QbzxListCpActivity,
    private val selpos2State: MutableState<Int>
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // houseParam must already be non-null when a tap arrives, otherwise the non-null assertion
        // throws.
        detectTapGestures(onTap = {
            selpos2State.value = 0
            activity.houseParam!!.arch = null
        })
    }
}
