/*
 * Handles a tap on a picture's delete control: it finds the picture at the shared index in the
 * current house state and, only if that picture allows deletion, asks for confirmation before
 * calling the model's deleteMtk. The state and the index sit in Ref holders, so each tap reads
 * their values as they are at that moment. After a successful delete, the house data is requested
 * again by houseId.
 */
package com.melmerio.agent.activity.house

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.HouseMtk
import kotlin.jvm.internal.Ref

internal class PicDeleteTapHandler(
    private val mtkInfo: Ref.ObjectRef<State<HouseMtk>>,
    private val pos: Ref.IntRef,
    private val activity: HouseMtkCpActivity,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures {
            val data = mtkInfo.element.value?.pics?.get(pos.element)
            // Only an explicit true passes. A null list, a null entry or a false or null flag all
            // lead to the no-permission toast.
            if (data?.can_delete_pic == true) {
                activity.showDialog(
                    "是否确定删除此图片？",
                    "删除后不可恢复，请谨慎操作!",
                    "确定",
                    "取消",
                    { di, _ ->
                        di.dismiss()
                        // The progress dialog stays up until the delete callback runs, which hides
                        // it and toasts the returned message whatever the outcome.
                        activity.showProgressDialog()
                        // The id is read from the state again here, when the user confirms, rather
                        // than taken from the data read at tap time.
                        activity.mModel.deleteMtk(
                            mtkInfo.element.value?.pics?.get(
                                pos.element
                            )?.id!!
                        ) { success, msg ->
                            activity.hideProgressDialog()
                            activity.AlertToast(msg)
                            if (success) {
                                activity.mModel.getMtk(activity.houseId)
                            }
                        }
                    })
                { di, _ -> di.dismiss() }
            } else {
                activity.AlertToastCenter("暂无删除权限")
            }
        }
    }
}
