/*
 * Handles a tap on the video area by opening the detail's link in any activity that resolves it,
 * then logs a "video" click with the detail's uuid. Unlike the comment and talent handlers, there
 * is no second intent: when nothing resolves the link, only a toast is shown.
 */
package com.melmerio.agent.activity.dyhk

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.DyDetail
import kotlin.jvm.internal.Ref

suspend fun PointerInputScope.detectVideoTap(dataFromApi: Ref.ObjectRef<State<DyDetail.Data>>, activity: DyhkDetailCpActivity) {
    detectTapGestures(onTap = {
        try {
            val intent: Intent = Intent("android.intent.action.VIEW")
            intent.setData(Uri.parse(dataFromApi.element.value?.link))
            val pak = activity.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK)
            if (pak != null) {
                activity.startActivity(intent)
            } else {
                activity.AlertToast("请安装抖音")
            }
            // Logged even when only the toast appeared.
            activity.mModel.addClickLog("video", dataFromApi.element.value?.uuid ?: "")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    },
        )
}
