/*
 * Starts HkbGlskActivity on every tap, using the held HkbDetailCpActivity's mContext. The
 * activity's id is put under the "id" extra.
 */
package com.melmerio.agent.activity.hkbn

import android.content.Intent

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class StartGlskTapHandler2(
    private val activity: HkbDetailCpActivity,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                val intent = Intent(activity.mContext, HkbGlskActivity::class.java)
                intent.putExtra("id", activity.id)
                activity.startActivity(intent)
            },
        )
    }
}
