/*
 * Shows a mobile number popup on each tap, taking the number from the detail's basic.mobile at tap
 * time; the tap position is not used.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.ZxDetailEntity
import kotlin.jvm.internal.Ref

/**
 * Shows the mobile number popup on tap.
 */
internal class GetInfoMobileTapHandler(
  private val activity: ZxDetailCpActivity,
  private val detail: Ref.ObjectRef<State<ZxDetailEntity?>>,
) {

  suspend fun invoke(scope: PointerInputScope) {
    scope.detectTapGestures(onTap = { offset -> showMobileOnTap(offset) })
  }

  private fun showMobileOnTap(offset: Offset) {
    // A null detail or basic passes null on to showMobilePop1.
    activity.showMobilePop1(detail.element.value?.basic?.mobile)
  }
}
