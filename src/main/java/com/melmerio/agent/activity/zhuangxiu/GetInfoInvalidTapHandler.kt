/*
 * Shows an input dialog asking for a reason. The first action marks the record invalid through
 * mModel.invalid; the second opens CygjActivity through launcher3 with category and type extras.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.content.Intent
import android.text.TextUtils
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.activity.genjin.CygjActivity
import com.melmerio.agent.utils.safe

/**
 * Asks for a reason and marks the record invalid; the second dialog action opens the
 * common follow-up picker.
 */
internal class GetInfoInvalidTapHandler(
  private val activity: ZxDetailCpActivity,
) {

  suspend fun invoke(scope: PointerInputScope) {
    scope.detectTapGestures(
      onTap = { _ ->
        activity.showEdittextCustomDialog1(
          "是否确定无效当前预约客户信息?", "",
          "请输入原因", "", activity,
          { text, dialog ->
            if (TextUtils.isEmpty(text)) {
              // An empty or null reason returns before dismiss, so this code leaves the dialog
              // open and only shows a toast.
              activity.AlertToast("请填写原因")
              return@showEdittextCustomDialog1
            }
            dialog.dismiss()
            // The !! cannot throw here, because TextUtils.isEmpty also returns true for null and
            // that case returned above.
            activity.mModel.invalid(activity.mId.safe(), text!!) { result, msg ->
              activity.hideProgressDialog()
              activity.AlertToast(msg)

              // On success result code 1 is set and the detail is reloaded; on failure only msg is
              // shown.
              if (result) {
                activity.setResult(1)
                activity.mModel.getZxDetail(activity.mId.safe())
              }
            }

          },
          { text, dialog ->
            val intent = Intent(activity, CygjActivity::class.java)
            intent.putExtra("category", "trace")
            intent.putExtra("type", "创建跟进")
            activity.launcher3.launch(intent)
          }
        )
      }
    )
  }
}
