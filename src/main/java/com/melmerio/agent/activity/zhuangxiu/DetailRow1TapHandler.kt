/*
 * Turns a tap on a detail row into a call that opens one of two selector dialogs on the activity.
 * The index string given at construction picks which dialog opens.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Tap handler for detail row 1.
 * Index "1" opens selector dialog 1, index "2" opens selector dialog 2.
 */
class DetailRow1TapHandler(
    private val index: String,
    private val activity: ZxAddCpActivity,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Long presses are ignored. A tap with any index other than "1" or "2" does nothing.
        detectTapGestures(
            onTap = {
                if (index == "1") {
                    activity.showSelectorDialog1()
                } else if (index == "2") {
                    activity.showSelectorDialog2()
                }
            }, onLongPress = null
        )
    }
}
