/*
 * Starts the video player activity for the video at the shared index when it is tapped. The state
 * and the index are read through their Ref holders at tap time, so a tap plays the video the index
 * points to at that moment, with its link passed as the "url" extra.
 */
package com.melmerio.agent.activity.house

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.activity.PlayVideoActivity1
import com.melmerio.agent.entity.HouseMtk
import kotlin.jvm.internal.Ref

internal class VideoPlayTapHandler(
    private val activity: HouseMtkCpActivity,
    private val mtkInfo: Ref.ObjectRef<State<HouseMtk>>,
    private val pos: Ref.IntRef,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures {
            val intent = Intent(activity, PlayVideoActivity1::class.java)// 设置播放地址
            activity.startActivity(intent.putExtra("url", mtkInfo.element.value?.videos?.get(pos.element)?.link))
        }
    }
}
