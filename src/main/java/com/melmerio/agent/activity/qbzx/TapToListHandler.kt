/*
 * Listens for taps and launches the list screen, copying the activity's id, bj, community,
 * category and room into the intent extras and requesting a result with code 200.
 */
package com.melmerio.agent.activity.qbzx

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * tap 点击 -> 跳转 QbzxListCpActivity
 */
class TapToListHandler(
    private val activity: QbzxGlListCpActivity
) {
    suspend fun invoke(scope: PointerInputScope) {
        // The values are read at each tap, so later changes on the activity are carried over.
        scope.detectTapGestures(onTap = {
            val intent = Intent(activity.mContext, QbzxListCpActivity::class.java)
            intent.putExtra("id", activity.id)
            intent.putExtra("bj", activity.bj)
            intent.putExtra("community", activity.community)
            intent.putExtra("category", activity.category)
            intent.putExtra("room", activity.room)
            activity.startActivityForResult(intent, 200)
        })
    }
}
