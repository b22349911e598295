/*
 * Applies a status filter when an option is tapped: its position goes to selpos, its name to the
 * activity's label and searchParam, then textClickCount1s is bumped and isrefreshing is set to
 * true.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

class StatusFilterHandler(
    private val pos: Ref.IntRef,
    private val name: Ref.ObjectRef<String>,
    private val activity: HyglCpListActivity,
    private val selpos: MutableState<Int>,
    private val textClickCount1s: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            selpos.value = pos.element
            if ("不限" == name.element) {
                activity.statusString = "状态"
                activity.searchParam!!.status = null
            } else {
                activity.statusString = name.element
                activity.searchParam!!.status = name.element
            }
            textClickCount1s.value++
            activity.isrefreshing = true //刷新列表
        })
    }
}
