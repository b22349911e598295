/*
 * Handles a tap on the talent section of the detail screen by building a profile VIEW intent from
 * the talent_uuid of the current State value. The intent is launched when an app resolves it;
 * otherwise a toast is shown and talent_link is tried instead, and a "talent" click is logged at
 * the end. The Ref wrapping the State is read inside onTap, so each tap uses the latest loaded
 * detail.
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

suspend fun PointerInputScope.detectTalentTap(dataFromApi: Ref.ObjectRef<State<DyDetail.Data>>, activity: DyhkDetailCpActivity) {
    detectTapGestures(
        onTap = {
            try {
                var intent = Intent("android.intent.action.VIEW")
                intent.setData(Uri.parse("snssdk1128://user/profile/" + dataFromApi.element.value?.talent_uuid))
                val manager = activity.packageManager
                // resolveActivity with MATCH_DEFAULT_ONLY returns null when no installed activity
                // handles the intent, and that null selects the fallback branch.
                if (manager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    activity.startActivity(intent)
                } else {
                    activity.AlertToast("请安装抖音")
                    intent = Intent("android.intent.action.VIEW")
                    intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setData(Uri.parse(dataFromApi.element.value?.talent_link))
                    if (manager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        activity.startActivity(intent)
                    }
                }
                // Runs whether or not anything launched, and a missing talent_uuid becomes an
                // empty string. Any exception from the whole block is only printed, so a failed
                // launch does not end the gesture handler.
                activity.mModel.addClickLog(
                    "talent",
                    dataFromApi.element.value?.talent_uuid ?: ""
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    )
}
