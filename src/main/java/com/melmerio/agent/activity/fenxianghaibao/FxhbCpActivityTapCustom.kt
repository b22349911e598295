/*
 * A tap opens FxhbFlCpActivity from the activity's mContext and passes it, under the "data" key,
 * the entry of the current VrDEntity's data list titled "自定义". The entity is read through the
 * Ref's State when the tap lands, so the latest loaded value is used. If that value is still null,
 * the screen opens with no extra.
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

internal class FxhbCpActivityTapCustom(
    private val activity: FxhbCpActivity,
    private val hbEntity: Ref.ObjectRef<State<VrDEntity?>>
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                val intent =
                    Intent(activity.mContext, FxhbFlCpActivity::class.java)
                if (hbEntity.element.value?.data != null) {
                    // The !! relies on the null check just above.
                    for (i in hbEntity.element.value!!.data) {
                        if (i.title == "自定义") {
                            // Each match overwrites the same key, so with duplicate titles the
                            // last one in list order is sent. The cast throws at run time if the
                            // entry is not Serializable.
                            intent.putExtra("data", i as Serializable?)
                        }
                    }
                }
                activity.startActivity(intent)
            }
        )
    }

}
