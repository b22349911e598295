/*
 * Applies a picked stage filter on tap: stores the row in selpos4Z, updates process_step_id and
 * the jieDuanZ label, then bumps textClickCount1s and sets isrefreshingZ.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.BaseObject
import kotlin.jvm.internal.Ref

internal class ZxJieduanTapHandler(
    private val activity: ZxListCpActivity,
    private val pos: Ref.IntRef,
    private val jieduan: Ref.ObjectRef<BaseObject>,
    private val textClickCount1s: MutableState<Int>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures {
            activity.selpos4Z = pos.element
            // The "不限" entry clears the filter, nulling process_step_id and resetting the label to
            // "阶段"; any other entry filters by its alias and shows its name.
            if (jieduan.element.name == "不限") {
                activity.jieDuanZ = "阶段"
                activity.zxParamZ!!.process_step_id = null
            } else {
                activity.zxParamZ!!.process_step_id = jieduan.element.alias
                activity.jieDuanZ = jieduan.element.name
            }
            textClickCount1s.value = textClickCount1s.value + 1
            activity.isrefreshingZ = true
        }
    }
}
