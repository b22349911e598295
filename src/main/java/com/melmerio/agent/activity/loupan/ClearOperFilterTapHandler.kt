/*
 * On a tap, sets five string fields of the owning LoupanListNewCpActivity to empty:
 * operPersonTypeString, operBaString, timeTypeString, startTimeString and endTimeString.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class ClearOperFilterTapHandler(
    private val activity: LoupanListNewCpActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Unlike SelposLevelTapHandler, this does not set isrefreshing, so clearing these fields
        // does not by itself mark the activity as refreshing.
        detectTapGestures(onTap = {
            activity.operPersonTypeString = ""
            activity.operBaString = ""
            activity.timeTypeString = ""
            activity.startTimeString = ""
            activity.endTimeString = ""
        })
    }
}
