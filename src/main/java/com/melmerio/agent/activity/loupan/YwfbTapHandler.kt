/*
 * On a tap, stores the tapped item's index in the activity's selposYwfb. Unlike
 * SelposLevelTapHandler, it does not change isrefreshing or any counter.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.BaseObject
import kotlin.jvm.internal.Ref

class YwfbTapHandler(
    private val activity: LoupanListNewCpActivity,
    private val pos: Ref.IntRef,
    private val fb: Ref.ObjectRef<BaseObject?>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            activity.selposYwfb = pos.element
            if ("不限" == fb.element!!.name) {
            }
        })
    }
}
