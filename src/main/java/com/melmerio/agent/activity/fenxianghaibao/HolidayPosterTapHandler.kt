/*
 * Starts FxhbFlCpActivity when the element is tapped, passing the entry whose title equals a fixed
 * string. Because the State sits in a Ref, its value is read on each tap, not when the handler is
 * built.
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

internal class HolidayPosterTapHandler(
    private val hbEntity: Ref.ObjectRef<State<VrDEntity?>>,
    private val activity: FxhbCpActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { _: Offset ->
            if (null == hbEntity.element.value) return@detectTapGestures
            val intent = Intent(activity.mContext, FxhbFlCpActivity::class.java)
            if (null != hbEntity.element.value?.data) {
                // If the entity has not loaded yet, the tap does nothing. Otherwise a missing
                // match still opens the activity, only without a "data" extra.
                for (data in hbEntity.element.value!!.data!!) {
                    if (data.title == "节日海报") {
                        intent.putExtra("data", data as Serializable)
                    }
                }
            }
            activity.startActivity(intent)
        })
    }
}
