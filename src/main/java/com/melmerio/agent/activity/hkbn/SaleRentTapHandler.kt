/*
 * On each tap, sets sale to true and rent to false. This selects the sale choice in the shared
 * pair of flags, mirroring SaleRentReverseTapHandler.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class SaleRentTapHandler(
    private val sale: MutableState<Boolean>,
    private val rent: MutableState<Boolean>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                sale.value = true
                rent.value = false
            },
        )
    }
}
