/*
 * On tap, calls the activity's showCommonP with 99, IMAGE_QTFJ, 12 and BAIDU_READ_PHONE_STATE3,
 * then stores 99 in selfujianP. The Maiffj and Mffj handlers do the same with 88 and 77.
 */
package com.melmerio.agent.activity.dzht

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class QtfjUploadTapHandler(
    private val activity: UploadDzhtCpActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                activity.showCommonP(99, activity.IMAGE_QTFJ, 12, activity.BAIDU_READ_PHONE_STATE3)
                activity.selfujianP = 99
            }
        )
    }
}
