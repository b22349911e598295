/*
 * Handles a tap on a comment entry by opening the commenter's profile with a custom-scheme VIEW
 * intent. When no app resolves that scheme, it falls back to the comment's web link and then logs
 * the click. The comment is read from the Ref only when the tap happens, so each tap sees whatever
 * the Ref holds at that moment.
 */
package com.melmerio.agent.activity.dyhk

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.DyComments
import kotlin.jvm.internal.Ref

suspend fun PointerInputScope.detectCommentTap(item: Ref.ObjectRef<DyComments.Data>, activity: DyhkDetailCpActivity) {
    detectTapGestures(
        onTap = {
            try {
                var intent = Intent("android.intent.action.VIEW")
                intent.setData(Uri.parse("snssdk1128://user/profile/" + item.element?.dyuid))
                val manager = activity.packageManager
                val pak = manager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK)
                // In the fallback branch a toast is always shown first, and the link intent starts
                // only if some activity resolves it; otherwise nothing opens.
                if (pak != null) {
                    activity.startActivity(intent)
                } else {
                    activity.AlertToast("请安装抖音")
                    intent = Intent("android.intent.action.VIEW")
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setData(Uri.parse(item.element?.link))
                    if (manager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        activity.startActivity(intent)
                    }
                }
                // Runs after either branch, even when no activity was started. A null dyuid is
                // logged as an empty string.
                activity.mModel.addClickLog("comment", item.element?.dyuid ?: "")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        },
    )
}
