/*
 * Opens ZxEditCpActivity through activity.launcher on tap, passing the whole detail entity as a
 * Serializable and the record id.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.ZxDetailEntity
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Opens the edit screen for a valid record when the user has the update permission.
 */
internal class GetInfoEditTapHandler(
  private val activity: ZxDetailCpActivity,
  private val detail: Ref.ObjectRef<State<ZxDetailEntity?>>,
) {

  suspend fun invoke(scope: PointerInputScope) {
    // Taps are ignored with no message unless activity.status holds exactly the compared string. A
    // null detail or access counts as no permission, because update_so must equal true.
    scope.detectTapGestures(
      onTap = { _ ->
        if (activity.status.value != "有效") return@detectTapGestures

        val allow = detail.element.value?.access?.update_so == true
        if (allow) {
          val intent = Intent(activity, ZxEditCpActivity::class.java)
          intent.putExtra("data", detail.element.value as Serializable?)
          intent.putExtra("id", activity.mId)
          activity.launcher.launch(intent)
        } else {
          activity.AlertToast("暂无编辑权限")
        }
      }
    )
  }
}
