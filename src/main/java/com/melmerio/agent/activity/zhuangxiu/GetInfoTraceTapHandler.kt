/*
 * Checks the trace_so permission on each tap and either starts ZxAddGjCpActivity with the record
 * id or shows a centered toast.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.ZxDetailEntity
import kotlin.jvm.internal.Ref

/**
 * Opens the add-follow-up screen when the user has the trace permission.
 */
internal class GetInfoTraceTapHandler(
  private val detail: Ref.ObjectRef<State<ZxDetailEntity?>>,
  private val activity: ZxDetailCpActivity,
) {

  suspend fun invoke(scope: PointerInputScope) {
    scope.detectTapGestures(
      onTap = { _ ->
        val canTrace = detail.element.value?.access?.trace_so == true
        if (canTrace) {
          val intent = Intent(activity.mContext, ZxAddGjCpActivity::class.java)
          intent.putExtra("id", activity.mId)
          // This uses startActivityForResult with request code 16 rather than a launcher, so its
          // result comes back through the activity's onActivityResult. A null detail or access
          // counts as denied.
          activity.startActivityForResult(intent, 16)
        } else {
          activity.AlertToastCenter("暂无创建跟进权限")
        }
      }
    )
  }
}
