/*
 * Registers a tap detector that opens HyglCpDetailActivity for the row at pos, passing that row's
 * id as the "id" extra under request code 1.
 */
package com.melmerio.agent.activity.hygl

import android.content.Intent

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import kotlin.jvm.internal.Ref

class OpenDetailTapHandler(
    private val pos: Ref.IntRef,
    private val activity: HyglCpListActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures (onTap = {
            if (pos.element < activity.listItems!!.size) {
                val intent = Intent(activity, HyglCpDetailActivity::class.java)
                intent.putExtra("id", activity.listItems!![pos.element]!!.id)
                activity.startActivityForResult(intent, 1)
            }
        })
    }
}
