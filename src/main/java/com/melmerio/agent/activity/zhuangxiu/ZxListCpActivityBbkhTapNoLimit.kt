/*
 * Applies a tapped filter choice: it stores the tapped position in the activity's selpos3B and
 * sets or clears the category on zxParamB from the chosen BaseObject. Because pos and laiyuan are
 * Ref holders, each tap reads whatever element they hold at that moment.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.BaseObject
import kotlin.jvm.internal.Ref

internal class ZxListCpActivityBbkhTapNoLimit(
    private val activity: ZxListCpActivity,
    private val pos: Ref.IntRef,
    private val laiyuan: Ref.ObjectRef<BaseObject>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { offset ->
                activity.selpos3B = pos.element
                // "不限" (no limit) clears the category filter
                if (laiyuan.element.name == "不限") {
                    // zxParamB must be non-null when tapped, or the !! throws a
                    // NullPointerException.
                    activity.zxParamB!!.category = null
                } else {
                    // Any other name stores the object's alias as the category.
                    activity.zxParamB!!.category = laiyuan.element.alias
                }
            }
        )
    }
}
