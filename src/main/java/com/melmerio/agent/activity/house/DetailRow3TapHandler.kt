/*
 * Installs a tap detector that checks the activity's sale or lease flags on each tap and shows a
 * centered toast for the first check that fails. It never edits anything, and it does nothing when
 * all checks pass.
 */
package com.melmerio.agent.activity.house

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Shows why the price row can't be edited for the current sale / lease mode.
 */
class DetailRow3TapHandler(private val activity: HouseTjCpActivity) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            if (activity.isSale!!){
                if (!activity.skp){
                    activity.AlertToastCenter("暂未开盘不支持调价")
                    return@detectTapGestures
                }
                if (!activity.sqx){
                    activity.AlertToastCenter("暂无出售权限")
                    return@detectTapGestures
                }
            }else{
                if (!activity.zkp){
                    activity.AlertToastCenter("暂未开盘不支持调价")
                    return@detectTapGestures
                }
                if (!activity.zqx){
                    activity.AlertToastCenter("暂无出租权限")
                    return@detectTapGestures
                }
            }
        })
    }
}
