/*
 * Sends each single tap on the attached element to the activity's showHouseRenSelectorDialog.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class HouseRenSelectorTapHandler(
    private val activity: LoupanListNewCpActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures keeps running while pointer input is attached and calls onTap once for
        // each completed tap.
        detectTapGestures(onTap = {
            activity.showHouseRenSelectorDialog()
        })
    }
}
