/*
 * Applies a picked status filter on tap: stores the row index in selposZ, sets is_close and the
 * statusStringZ label from the entry, then bumps textClickCount2s and sets isrefreshingZ.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.BaseObject
import kotlin.jvm.internal.Ref

internal class ZxStatusTapHandler(
    private val activity: ZxListCpActivity,
    private val pos: Ref.IntRef,
    private val baseObject: Ref.ObjectRef<BaseObject>,
    private val textClickCount2s: MutableState<Int>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures {
            activity.selposZ = pos.element
            // Picking "不限" nulls is_close and restores the "状态" label; otherwise is_close takes
            // the entry's alias and the label its name, and zxParamZ must be non-null.
            if ("不限" == baseObject.element.name) {
                activity.statusStringZ = "状态"
                activity.zxParamZ!!.is_close = null
            } else {
                activity.statusStringZ = baseObject.element.name
                activity.zxParamZ!!.is_close = baseObject.element.alias
            }
            textClickCount2s.value = textClickCount2s.value + 1
            activity.isrefreshingZ = true
        }
    }
}
