/*
 * On tap, opens ZxDetailCpActivity for the list item at pos, putting its id in the "id" extra and
 * requesting a result with code 17.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.GetZxListResult
import kotlin.jvm.internal.Ref

internal class ZxDetailTapHandler(
    private val activity: ZxListCpActivity,
    private val pos: Ref.IntRef,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures {
            val intent = Intent(activity, ZxDetailCpActivity::class.java)
            // pos is read at tap time; the item must be an in-bounds GetZxListResult.Data, or the
            // index or cast throws.
            intent.putExtra(
                "id",
                (activity.listItemsZ[pos.element] as GetZxListResult.Data).id
            )
            activity.startActivityForResult(intent, 17)
        }
    }
}
