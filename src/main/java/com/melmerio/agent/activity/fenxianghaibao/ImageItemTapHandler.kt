/*
 * Passes the i-th entry of the TjHbEntity data to the activity's initClickImage when the element
 * is tapped.
 */
package com.melmerio.agent.activity.fenxianghaibao

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.TjHbEntity
import kotlin.jvm.internal.Ref

internal class ImageItemTapHandler(
    private val tjEntity: Ref.ObjectRef<State<TjHbEntity?>>,
    private val i: Int,
    private val activity: FxhbCpActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // A null entity, a null data list or a null entry at i ends the tap silently; an i outside
        // the list's range throws instead.
        detectTapGestures(onTap = { _: Offset ->
            tjEntity.element.value?.data?.let { datas ->
                datas[i]?.let { data ->
                    activity.initClickImage(data)
                }
            }
        })
    }
}
