/*
 * On tap, opens KeyImgActivty with the url of every entry in the activity's links list and the
 * tapped position read from pos.
 */
package com.melmerio.agent.activity.tzgl

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.activity.KeyImgActivty
import kotlin.jvm.internal.Ref

class OpenKeyImgTapHandler(
    private val activity: AddTzCpActivity,
    private val pos: Ref.IntRef,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                val intent = Intent(activity.mContext, KeyImgActivty::class.java)
                val list = ArrayList<String>()
                for (i in 0 until activity.links!!.size) {
                    // Kotlin's toString on a null url gives the text "null" rather than skipping
                    // the entry, so list indexes stay aligned with links.
                    list.add(activity.links?.get(i)?.url.toString())
                }
                intent.putStringArrayListExtra("url", list)
                intent.putExtra("pos", pos.element)
                activity.startActivity(intent)
            },
        )
    }
}
