/*
 * Resets the whole selection on tap: the district index returns to 0, and every district and every
 * business under it is unselected.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 清空区域选择
 */
internal class ClearSelectionHandler(private val activity: LoupanListNewCpActivity) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            activity.selposdistrict = 0
            for (district in activity.mDistcrcts) {
                district.isSelected = false
                // Every district needs a non-null business list; otherwise the loop throws
                // partway, leaving only the earlier districts cleared.
                for (business in district.businesses!!) {
                    business.isSelected = false
                }
            }
        })
    }
}
