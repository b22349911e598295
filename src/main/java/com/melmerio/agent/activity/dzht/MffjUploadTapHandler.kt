/*
 * On tap, calls the activity's showCommonP with 77, IMAGE_MFFJ, 12 and BAIDU_READ_PHONE_STATE1,
 * then stores 77 in selfujianP. The Maiffj and Qtfj handlers do the same with 88 and 99.
 */
package com.melmerio.agent.activity.dzht

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class MffjUploadTapHandler(
    private val activity: UploadDzhtCpActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                activity.showCommonP(77, activity.IMAGE_MFFJ, 12, activity.BAIDU_READ_PHONE_STATE1)
                activity.selfujianP = 77
            }
        )
    }
}
