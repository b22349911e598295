/*
 * On each tap, the filter goes back to its starting state: selpos3B becomes 0, category and
 * keywords on zxParamB are cleared, and the bound text field is emptied.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.input.TextFieldValue

internal class ZxListCpActivityBbkhTapReset(
    private val activity: ZxListCpActivity,
    private val inputValue: MutableState<TextFieldValue>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // zxParamB must be non-null when tapped, or the !! accesses throw a NullPointerException.
        detectTapGestures(
            onTap = { offset ->
                activity.selpos3B = 0
                activity.zxParamB!!.category = null
                activity.zxParamB!!.keywords = null
                inputValue.value = TextFieldValue("")
            }
        )
    }
}
