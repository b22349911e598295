/*
 * Attaches a tap detector that checks skp and then sqx on the activity. It toasts the matching
 * message for the first one that is false and changes no state.
 */
package com.melmerio.agent.activity.house

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Reports a missing opening or permission for sale prices.
 */
class GetInfoSaleCheckTapHandler(private val activity: HouseTjCpActivity) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            if (!activity.skp){
                activity.AlertToastCenter("暂未开盘不支持调价")
                return@detectTapGestures
            }
            if (!activity.sqx){
                activity.AlertToastCenter("暂无权限")
                return@detectTapGestures
            }
        })
    }
}
