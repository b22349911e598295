/*
 * Puts every list filter back to its default on a tap: category selection returns to position 0,
 * date type and key type return to their default labels, and start time, end time, keywords and
 * the text field are cleared.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.input.TextFieldValue

class ResetFiltersHandler(
    private val activity: HyglCpListActivity,
    private val selpos1: MutableState<Int>,
    private val inputValue: MutableState<TextFieldValue>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Each default label is written both to the activity's display string and to searchParam,
        // keeping the shown text and the query in step; a null searchParam makes the tap throw.
        detectTapGestures(onTap = {
            selpos1.value = 0
            activity.searchParam!!.category = null

            activity.timeTypeString = "核验日期"
            activity.searchParam!!.date_type = "核验日期"
            activity.startTimeString = null
            activity.endTimeString = null
            activity.searchParam!!.start_at = null
            activity.searchParam!!.end_at = null

            activity.bhTypeString = "房源编号"
            activity.searchParam!!.key_type = "房源编号"
            inputValue.value = TextFieldValue("")
            activity.searchParam!!.keywords = null
        })
    }
}
