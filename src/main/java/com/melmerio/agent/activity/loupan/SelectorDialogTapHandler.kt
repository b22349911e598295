/*
 * Sends each single tap on the attached element to the activity's showSelectorDialog.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class SelectorDialogTapHandler(
    private val activity: LoupanListNewCpActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // onTap runs only after a completed tap, not when the press starts.
        detectTapGestures(onTap = {
            activity.showSelectorDialog()
        })
    }
}
