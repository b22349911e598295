/*
 * Waits for taps in a pointer input scope and opens the detail screen for the list entry at the
 * shared index. It passes that entry's id and expects a result under request code 200.
 */
package com.melmerio.agent.activity.qbzx

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.QbChlEntity
import kotlin.jvm.internal.Ref

/**
 * tap 点击 -> 跳转 QbzxDetailActivity
 */
class TapToDetailHandler(
    private val activity: QbzxGlListCpActivity,
    private val pos: Ref.IntRef
) {
    suspend fun invoke(scope: PointerInputScope) {
        // The IntRef is read when the tap happens, so the index current at that moment is used.
        scope.detectTapGestures(
            onTap = {
                val intent = Intent(activity.mContext, QbzxDetailActivity::class.java)
                intent.putExtra("id", (activity.listItems[pos.element] as QbChlEntity.Data).id)
                activity.startActivityForResult(intent, 200)
            })
    }
}
