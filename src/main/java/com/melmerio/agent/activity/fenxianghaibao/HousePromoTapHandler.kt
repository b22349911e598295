/*
 * Opens FxhbFlCpActivity on tap, carrying the entry whose title matches a fixed string as the
 * "data" extra. A null entity makes the tap a no-op, so nothing opens before data arrives.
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

internal class HousePromoTapHandler(
    private val hbEntity: Ref.ObjectRef<State<VrDEntity?>>,
    private val activity: FxhbCpActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { _: Offset ->
            if (null == hbEntity.element.value) return@detectTapGestures
            val intent = Intent(activity.mContext, FxhbFlCpActivity::class.java)
            if (null != hbEntity.element.value?.data) {
                // The loop does not stop at the first match, so when titles repeat, the last
                // matching entry is the one sent; with no match, the activity opens without the
                // extra.
                for (data in hbEntity.element.value!!.data!!) {
                    if (data.title == "房源推广") {
                        intent.putExtra("data", data as Serializable)
                    }
                }
            }
            activity.startActivity(intent)
        })
    }
}
