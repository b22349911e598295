package com.melmerio.agent.activity.zhuangxiu

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.activity.SelectHouseOrgActivity

/**
 * Tap handler for a detail row: opens the organisation picker through launcher1 (index "1")
 * or launcher2 (any other index) when editing is allowed, otherwise shows a toast.
 */
internal class DetailRowCommon367TapHandler(
  private val index: String,
  private val isEdit: Boolean,
  private val activity: ZxDetailCpActivity,
) {

  suspend fun invoke(scope: PointerInputScope) {
    // detectTapGestures suspends for as long as the pointer input block runs, so invoke returns
    // only when that block is cancelled.
    scope.detectTapGestures(
      onTap = { _ ->
        if (index == "1") {
          // Both branches build the same intent and differ only in the launcher. Results for index
          // "1" come back through launcher1, and for every other index through launcher2.
          if (isEdit) {
            val intent = Intent(activity, SelectHouseOrgActivity::class.java)
            intent.putExtra("from", "选择经纪人")
            activity.launcher1.launch(intent)
          } else {
            activity.AlertToastCenter("暂无修改权限")
          }
        } else {
          if (isEdit) {
            val intent = Intent(activity, SelectHouseOrgActivity::class.java)
            intent.putExtra("from", "选择经纪人")
            activity.launcher2.launch(intent)
          } else {
            activity.AlertToastCenter("暂无修改权限")
          }
        }
      }
    )
  }
}
