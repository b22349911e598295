/*
 * On each tap, collects the url of every entry in the activity's links list, as strings, and
 * starts KeyImgActivty with that list under "url" and the index from pos under "pos".
 */
package com.melmerio.agent.activity.zhuangxiu

import android.content.Intent

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.melmerio.agent.activity.KeyImgActivty

import kotlin.jvm.internal.Ref

/**
 * pos is a shared Ref.IntRef read only when the tap happens, so the viewer opens at the index it
 * holds then.
 */
internal class OpenImageViewerTapHandler(
    private val activity: ZxAddGjCpActivity,
    private val pos: Ref.IntRef
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                val intent = Intent(activity.mContext, KeyImgActivty::class.java)
                val imgUrlLinks = arrayListOf<String>()
                for (i in activity.links!!.indices) {
                    imgUrlLinks.add(activity.links?.get(i)?.url.toString())
                }
                intent.putStringArrayListExtra("url", imgUrlLinks)
                intent.putExtra("pos", pos.element)
                activity.startActivity(intent)
            }
        )
    }
}
