/*
 * Starts ZxValidCpActivity on every tap with the record id, with no permission or status check.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Opens the validation screen for the current record.
 */
internal class GetInfoValidTapHandler(
  private val activity: ZxDetailCpActivity,
) {

  suspend fun invoke(scope: PointerInputScope) {
    // Uses request code 16, the same as the trace handler, so results arrive in onActivityResult.
    scope.detectTapGestures(
      onTap = { _ ->
        val intent = Intent(activity.mContext, ZxValidCpActivity::class.java)
        intent.putExtra("id", activity.mId)
        activity.startActivityForResult(intent, 16)
      }
    )
  }
}
