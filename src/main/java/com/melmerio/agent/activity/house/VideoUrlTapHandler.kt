/*
 * On tap, stores the link of the video at the shared index in the activity's url field and passes
 * the same link to showPc, with 2000 as its second argument.
 */
package com.melmerio.agent.activity.house

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.HouseMtk
import kotlin.jvm.internal.Ref

internal class VideoUrlTapHandler(
    private val activity: HouseMtkCpActivity,
    private val mtkInfo: Ref.ObjectRef<State<HouseMtk>>,
    private val pos: Ref.IntRef,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures {
            // toString() turns a missing link into the text "null", so url receives a non-null
            // String.
            activity.url = mtkInfo.element.value?.videos?.get(pos.element)?.link.toString()
            activity.showPc(mtkInfo.element.value?.videos?.get(pos.element)?.link.toString(), 2000)
        }
    }
}
