/*
 * Opens the image viewer activity for the house's pictures when the preview is tapped. Each tap
 * walks the current picture list once and builds four parallel string lists of links, ids, org
 * names and creation times, so index i in each list refers to the same picture. The tapped index
 * goes along as the starting position, together with two fixed flags and the state's download
 * permission.
 */
package com.melmerio.agent.activity.house

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.entity.HouseMtk
import java.io.Serializable
import kotlin.jvm.internal.Ref

internal class PicPreviewTapHandler(
    private val activity: HouseMtkCpActivity,
    private val mtkInfo: Ref.ObjectRef<State<HouseMtk>>,
    private val pos: Ref.IntRef,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures {
            val intent = Intent(activity.mContext, KeyImgActivty::class.java)
            val mList = ArrayList<String>()
            val mList1 = ArrayList<String>()
            val mList2 = ArrayList<String>()
            val mList3 = ArrayList<String>()
            // Each field goes through toString(), so a null field becomes the text "null" instead
            // of being dropped, and the four lists keep the same length.
            for (i in 0 until mtkInfo.element.value?.pics?.size!!) {
                mList.add(
                    mtkInfo.element.value?.pics?.get(i)?.link.toString()
                )
                mList1.add(
                    mtkInfo.element.value?.pics?.get(i)?.id.toString()
                )
                mList2.add(mtkInfo.element.value?.pics?.get(i)?.org_name.toString())
                mList3.add(
                    mtkInfo.element.value?.pics?.get(i)?.created_at.toString()
                )
            }
            intent.putStringArrayListExtra("url", mList)
            intent.putStringArrayListExtra("ids", mList1)
            intent.putStringArrayListExtra("orgs", mList2)
            intent.putStringArrayListExtra("times", mList3)
            intent.putExtra("pos", pos.element)
            intent.putExtra("hx", "1")
            intent.putExtra("mtk", "1")
            // The cast makes the call use putExtra's Serializable overload, so a null value is
            // passed along as well.
            intent.putExtra(
                "cd",
                mtkInfo.element.value?.can_download_pic as Serializable?
            )
            activity.startActivity(intent)
        }
    }
}
