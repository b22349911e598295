/*
 * Opens FxhbFlCpActivity on tap, attaching the entry whose title matches a fixed string. The
 * entity is read through the Ref at tap time, so each tap sees the latest State value.
 */
package com.melmerio.agent.activity.fenxianghaibao

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.VrDEntity
import java.io.Serializable
import kotlin.jvm.internal.Ref

internal class GreetingTapHandler(
    private val hbEntity: Ref.ObjectRef<State<VrDEntity?>>,
    private val activity: FxhbCpActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { _: Offset ->
            if (null == hbEntity.element.value) return@detectTapGestures
            val intent = Intent(activity.mContext, FxhbFlCpActivity::class.java)
            if (null != hbEntity.element.value?.data) {
                // Every entry is scanned. With several matches, each putExtra overwrites the
                // "data" key, so the last match wins. With none, the activity still starts, just
                // without the extra.
                for (data in hbEntity.element.value!!.data!!) {
                    if (data.title == "早晚问候") {
                        intent.putExtra("data", data as Serializable)
                    }
                }
            }
            activity.startActivity(intent)
        })
    }
}
