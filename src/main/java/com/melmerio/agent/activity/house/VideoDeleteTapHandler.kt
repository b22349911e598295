/*
 * Handles a tap on a video's delete control. The video at the shared index in the current state is
 * checked for its delete flag, and a confirmation dialog guards the call to the model's deleteMtk.
 * On success, the house data is requested again by houseId.
 */
package com.melmerio.agent.activity.house

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.HouseMtk
import kotlin.jvm.internal.Ref

internal class VideoDeleteTapHandler(
    private val mtkInfo: Ref.ObjectRef<State<HouseMtk>>,
    private val pos: Ref.IntRef,
    private val activity: HouseMtkCpActivity,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures {
            val data = mtkInfo.element.value?.videos?.get(pos.element)
            // Only an explicit true passes. A null list, a null entry or a null flag shows the
            // no-permission toast.
            if (data?.can_delete_video == true){
                activity.showDialog("是否确定删除此视频？", "删除后不可恢复，请谨慎操作!", "确定", "取消", { di, _ ->
                    di.dismiss()
                    activity.showProgressDialog()
                    activity.mModel.deleteMtk(mtkInfo.element.value?.videos?.get(pos.element)?.id!!
                    ) { success, msg ->
                        activity.hideProgressDialog()
                        // The message from the model is shown on failure as well as on success.
                        activity.AlertToast(msg)
                        if (success) {
                            activity.mModel.getMtk(activity.houseId)
                        }
                    }
                }) { di, _ ->
                    di.dismiss()
                }
            }else{
                activity.AlertToastCenter("暂无删除权限")
            }
        }
    }
}
