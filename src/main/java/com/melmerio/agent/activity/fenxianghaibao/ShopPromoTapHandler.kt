/*
 * Launches FxhbFlCpActivity from a tap, adding as "data" the entry whose title equals a fixed
 * string. The entity comes from a Ref to a State and is read fresh on every tap.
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

internal class ShopPromoTapHandler(
    private val hbEntity: Ref.ObjectRef<State<VrDEntity?>>,
    private val activity: FxhbCpActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { _: Offset ->
            if (null == hbEntity.element.value) return@detectTapGestures
            val intent = Intent(activity.mContext, FxhbFlCpActivity::class.java)
            if (null != hbEntity.element.value?.data) {
                // Every entry is visited. Repeated titles leave the last match in the extra, and
                // no match starts the activity with no extra.
                for (data in hbEntity.element.value!!.data!!) {
                    if (data.title == "网店推广") {
                        intent.putExtra("data", data as Serializable)
                    }
                }
            }
            activity.startActivity(intent)
        })
    }
}
