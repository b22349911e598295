/*
 * A tap opens FxhbFlCpActivity with the "节日海报" entry of the current VrDEntity as its "data" extra.
 * The entity is looked up through the Ref's State each time a tap lands, so a value loaded after
 * setup is seen.
 */
package com.melmerio.agent.activity.fenxianghaibao

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.VrDEntity
import java.io.Serializable
import kotlin.jvm.internal.Ref

internal class FxhbCpActivityTapHolidayPoster(
    private val hbEntity: Ref.ObjectRef<State<VrDEntity?>>,
    private val activity: FxhbCpActivity
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                if (hbEntity.element.value == null) return@detectTapGestures
                val intent =
                    Intent(activity.mContext, FxhbFlCpActivity::class.java)
                if (hbEntity.element.value?.data != null) {
                    for (i in hbEntity.element.value!!.data) {
                        if (i.title == "节日海报") {
                            // Later matches overwrite earlier ones under the same key, so the last
                            // "节日海报" entry is sent. Without a match, FxhbFlCpActivity still opens,
                            // but with no "data" extra; a non-Serializable entry makes the cast
                            // throw.
                            intent.putExtra("data", i as Serializable?)
                        }
                    }
                }
                activity.startActivity(intent)
            }
        )
    }

}
