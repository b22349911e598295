/*
 * On tap, stores the tapped index as the selected sort type, sets selStatus to the listType entry
 * at that index, and re-sorts the current listshow through initSort.
 */
package com.melmerio.agent.activity.fenxianghaibao

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * PointerInputEventHandler for the sort-type tap: selects the type and re-sorts the shown list.
 */
internal class SortTypeTapHandler(
    private val activity: FxhbFlCpActivity,
    private val index: Int
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            activity.selPosType = index
            activity.selStatus = activity.listType[activity.selPosType]
            activity.initSort(activity.listshow)
        })
    }
}
