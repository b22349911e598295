/*
 * On each tap, opens ZxDetailCpActivity for the list item at pos, passing the item's id and status
 * as extras, and starts it for a result with request code 16.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.content.Intent

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

import com.melmerio.agent.entity.GetZxListResult

import kotlin.jvm.internal.Ref

internal class TapHandlerOpenDetail(
    private val activity: ZxListCpActivity,
    private val pos: Ref.IntRef,
) {
    suspend fun handle(scope: PointerInputScope) {
        // pos is read when the tap happens, so a changed element affects later taps; the item must
        // be a GetZxListResult.Data, or the cast throws.
        scope.detectTapGestures(onTap = {
            val intentB = Intent(activity, ZxDetailCpActivity::class.java)
            intentB.putExtra("id", (activity.listItemsB[pos.`element`] as GetZxListResult.Data).id)
            intentB.putExtra("status", (activity.listItemsB[pos.`element`] as GetZxListResult.Data).status)
            activity.startActivityForResult(intentB, 16)
        })
    }
}
