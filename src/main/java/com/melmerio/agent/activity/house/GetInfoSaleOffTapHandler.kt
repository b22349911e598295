/*
 * Attaches a tap detector that puts the activity into lease mode on every tap. It then checks zkp
 * and zqx in turn and toasts for the first one that is false.
 */
package com.melmerio.agent.activity.house

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Switches to lease mode and reports a missing opening or permission.
 */
class GetInfoSaleOffTapHandler(private val activity: HouseTjCpActivity) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            activity.isSale = false
            if (!activity.zkp){
                activity.AlertToastCenter("暂未开盘不支持调价")
                return@detectTapGestures
            }
            if (!activity.zqx){
                activity.AlertToastCenter("暂无权限")
                return@detectTapGestures
            }
        })
    }
}
