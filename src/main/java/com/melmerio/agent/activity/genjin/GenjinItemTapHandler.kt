/*
 * Builds a pointer handler that opens a detail screen when tapped, passing the record id as
 * trackID. DK records open LookHouseDetailActivity, and any other type opens TrackDetailActivity
 * through launcher6.
 */
package com.melmerio.agent.activity.genjin

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.melmerio.agent.entity.TrackRecorderBean

internal fun genjinItemTapHandler(
    item: () -> TrackRecorderBean.DataBeanX.DataBean,
    activity: TrackListCpActivity
): PointerInputEventHandler {
    return PointerInputEventHandler {
        detectTapGestures(onTap = {
            if ("DK" == item().type) {
                activity.startActivity(
                    Intent(activity.mContext, LookHouseDetailActivity::class.java)
                        .putExtra("trackID", item().id)
                )
            } else {
                val intent = Intent(activity.mContext, TrackDetailActivity::class.java)
                intent.putExtra("trackID", item().id)
                activity.launcher6.launch(intent)
            }
        })
    }
}
