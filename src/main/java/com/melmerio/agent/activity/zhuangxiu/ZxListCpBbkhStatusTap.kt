/*
 * A tap on a status option stores its position in activity.selpos, sets the status filter from the
 * chosen BaseObject, then bumps the counter and marks the activity as refreshing. Position and
 * object come through Ref holders, so the handler uses whatever they hold when the tap happens,
 * not when it was built.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.BaseObject
import kotlin.jvm.internal.Ref

internal class ZxListCpBbkhStatusTap(private val activity: ZxListCpActivity, private val pos: Ref.IntRef,
                                     private val baseObject: Ref.ObjectRef<BaseObject>,
                                     private val textClickCount2s: MutableState<Int>) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            activity.selpos = pos.element
            // "不限" (unlimited) clears the status filter
            if ("不限" == baseObject.element.name) {
                // The label goes back to "状态" and status becomes null, e.g. picking 不限 at position
                // 0 stores selpos 0 with no status filter.
                activity.statusStringB = "状态"
                activity.zxParamB!!.status = null
            } else {
                // The name is what is shown, while alias is the value sent in zxParamB.status.
                activity.statusStringB = baseObject.element.name
                activity.zxParamB!!.status = baseObject.element.alias
            }
            textClickCount2s.value = textClickCount2s.value + 1
            activity.isrefreshingB = true
        })
    }
}
