/*
 * On each tap, sets rent to true and sale to false. The two shared flags then act as a pair in
 * which only the rent choice is selected.
 */
package com.melmerio.agent.activity.hkbn

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class SaleRentReverseTapHandler(
    private val sale: MutableState<Boolean>,
    private val rent: MutableState<Boolean>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                sale.value = false
                rent.value = true
            },
        )
    }
}
