/*
 * Turns a tap on a track-list row into a follow-up note dialog for the call stored on that row's
 * bean, and wires the note and follow-up callbacks back to the owning activity.
 */
package com.melmerio.agent.activity.genjin

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.TrackRecorderBean
import kotlin.jvm.internal.Ref

internal class TrackListCpGenjinTapHandler(
    private val item: Ref.ObjectRef<TrackRecorderBean.DataBeanX.DataBean>,
    private val activity: TrackListCpActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { _ ->
                if (item.element!!.called_info != null) {
                    activity.showEdittextCustomDialog3(
                        "电话跟进补录",
                        item.element!!.called_info.name,
                        item.element!!.called_info.call_at,
                        "请输入跟进内容",
                        activity,
                        CallNoteCallBack(activity) { item.element!! },
                        CreateFollowUpCallBack(activity)
                    )
                }
            }
        )
    }
}
