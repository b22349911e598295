/*
 * On tap, starts FfyjxAeCpActivity for result with request code 101. It passes the list item at
 * pos as the data extra and the activity's id as id.
 */
package com.melmerio.agent.activity.bargain

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref
import java.io.Serializable

internal class OpenFfyjxAeTapHandler(
    private val activity: GlFfykjxCpActivity,
    private val pos: Ref.IntRef,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // pos is read when the tap fires, so the shared IntRef's current value picks the item. An
        // item that is not Serializable makes the cast throw.
        detectTapGestures(
            onTap = {
                val intent = Intent(activity.mContext, FfyjxAeCpActivity::class.java)
                intent.putExtra("data", activity.listItems[pos.element] as Serializable)
                intent.putExtra("id", activity.id)
                activity.startActivityForResult(intent, 101)
            },
        )
    }
}
