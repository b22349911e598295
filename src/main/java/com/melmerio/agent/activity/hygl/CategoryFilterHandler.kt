/*
 * Turns a tap on a category option into a selection: selpos1 takes the option's position and
 * searchParam takes its name as category, which needs searchParam to be non-null.
 */
package com.melmerio.agent.activity.hygl

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

class CategoryFilterHandler(
    private val pos: Ref.IntRef,
    private val name: Ref.ObjectRef<String>,
    private val activity: HyglCpListActivity,
    private val selpos1: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            selpos1.value = pos.element
            if (name.element == "不限") {
                activity.searchParam!!.category = null
            } else {
                activity.searchParam!!.category = name.element
            }
        })
    }
}
