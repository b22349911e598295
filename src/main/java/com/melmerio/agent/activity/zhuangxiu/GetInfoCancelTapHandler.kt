/*
 * Turns taps into a confirmation dialog. Confirming calls mModel.isFinish with the record id, and
 * on success it sets result code 1 and reloads the detail through mModel.getZxDetail. The detail
 * holder is read at tap time, so the wording follows the latest State value.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.ZxDetailEntity
import com.melmerio.agent.utils.safe
import kotlin.jvm.internal.Ref

/**
 * Asks for confirmation and toggles the completion state, then reloads the detail.
 * The dialog text depends on the current is_close value.
 */
internal class GetInfoCancelTapHandler(
  private val activity: ZxDetailCpActivity,
  private val detail: Ref.ObjectRef<State<ZxDetailEntity?>>,
) {

  suspend fun invoke(scope: PointerInputScope) {
    scope.detectTapGestures(onTap = { offset -> showCancelDialog(offset) })
  }

  private fun showCancelDialog(offset: Offset) {
    // Only an is_close of exactly "1" gives this title and the question text. Any other value, or
    // a null detail, basic or is_close, gives the other title and an empty message.
    val title = if (detail.element.value?.basic?.is_close == "1") {
      "该装修报备取消竣工"
    } else {
      "该装修报备已竣工交付业主"
    }
    val message = if (detail.element.value?.basic?.is_close == "1") {
      "您确定要取消竣工此装修报备?"
    } else {
      ""
    }

    activity.showDialog(
      title,
      message,
      "确定",
      "取消",
      { di, _ ->
        di.dismiss()
        activity.showProgressDialog()
        activity.mModel.isFinish(activity.mId.safe()) { result, msg ->
          activity.hideProgressDialog()
          activity.AlertToast(msg)
          if (result) {
            activity.setResult(1)
            activity.mModel.getZxDetail(activity.mId.safe())
          }
        }
      },
      { di, _ -> di.dismiss() }
    )
  }
}
