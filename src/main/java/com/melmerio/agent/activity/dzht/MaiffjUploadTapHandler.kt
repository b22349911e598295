/*
 * On tap, calls the activity's showCommonP with 88, IMAGE_MAIFFJ, 12 and BAIDU_READ_PHONE_STATE2,
 * then stores 88 in selfujianP. The Mffj and Qtfj handlers do the same with 77 and 99.
 */
package com.melmerio.agent.activity.dzht

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class MaiffjUploadTapHandler(
    private val activity: UploadDzhtCpActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                activity.showCommonP(88, activity.IMAGE_MAIFFJ, 12, activity.BAIDU_READ_PHONE_STATE2)
                activity.selfujianP = 88
            }
        )
    }
}
