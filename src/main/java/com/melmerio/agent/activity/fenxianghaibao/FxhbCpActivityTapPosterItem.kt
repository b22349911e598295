/*
 * A tap passes the entry at the fixed index i of the Ref's list to the activity's initClickOther.
 */
package com.melmerio.agent.activity.fenxianghaibao

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.VrDEntity
import kotlin.jvm.internal.Ref

internal class FxhbCpActivityTapPosterItem(
    private val activity: FxhbCpActivity,
    private val hbzps: Ref.ObjectRef<MutableList<VrDEntity.Data.Children.CData>?>,
    private val i: Int
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                activity.initClickOther(hbzps.element!![i])
            }
        )
    }

}
