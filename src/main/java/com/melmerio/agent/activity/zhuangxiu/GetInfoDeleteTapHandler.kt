/*
 * Shows a permanent-delete confirmation on each tap; confirming shows progress and calls
 * mModel.delete with the record id.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.utils.safe

/**
 * Asks for confirmation, deletes the record and closes the screen on success.
 */
internal class GetInfoDeleteTapHandler(
  private val activity: ZxDetailCpActivity,
) {

  suspend fun invoke(scope: PointerInputScope) {
    scope.detectTapGestures(
      onTap = { _ ->
        activity.showDialog(
          "是否确定删除？",
          "此操作将永久删除该数据, 是否继续?",
          "确定",
          "取消",
          { di, _ ->
            di.dismiss()
            activity.showProgressDialog()
            // The callback always hides progress and toasts msg. Only when result is true does it
            // set result code 1 and finish, so on failure the screen stays open.
            activity.mModel.delete(activity.mId.safe()) { result, msg ->
              activity.hideProgressDialog()
              activity.AlertToast(msg)

              if (result) {
                activity.setResult(1)
                activity.finish()
              }
            }
          },
          { di, _ -> di.dismiss() }
        )
      }
    )
  }
}
