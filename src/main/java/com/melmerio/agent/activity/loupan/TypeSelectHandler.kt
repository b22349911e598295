/*
 * On tap, stores the index held in pos as the activity's selposType, adds one to
 * textClickCountDelegate, and sets isrefreshing to true. pos is read at tap time, so the stored
 * index is whatever the Ref holds at that moment.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

/**
 * 处理Type列表项的选择
 */
internal class TypeSelectHandler(
    private val activity: LoupanListNewCpActivity,
    private val pos: Ref.IntRef,
    private val textClickCountDelegate: MutableState<Int>
) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            activity.selposType = pos.element
            textClickCountDelegate.value = textClickCountDelegate.value + 1
            activity.isrefreshing = true
        })
    }
}
