/*
 * On tap, makes the tapped district current, sets the activity's district id, and makes sure that
 * district has a business list to show. The index and the district come from Ref wrappers that are
 * read when the tap happens.
 */
package com.melmerio.agent.activity.loupan

import android.text.TextUtils
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.activity.loupan.entity.FylmBusiness
import com.melmerio.agent.activity.loupan.entity.FylmDistrict
import com.melmerio.agent.utils.LogUtil
import kotlin.jvm.internal.Ref

/**
 * 处理Districts列表项的选择
 */
internal class DistrictSelectHandler(
    private val activity: LoupanListNewCpActivity,
    private val pos: Ref.IntRef,
    private val type: Ref.ObjectRef<FylmDistrict>
) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            activity.selposdistrict = pos.element
            LogUtil.i("demo_user", "name=" + type.element!!.name)
            if (type.element!!.id == -1) {
                activity.mDistrictID = null
            } else {
                activity.mDistrictID = type.element!!.id.toString() + ""
            }
            if (!TextUtils.isEmpty(activity.mDistrictID)) {
                // A non-empty list that is already present is reused; a null or empty list makes
                // getBusinessList load one for this id.
                if (type.element!!.businesses != null && type.element!!.businesses!!.size != 0) {
                    // 什么都不做
                } else {
                    activity.getBusinessList(activity.mDistrictID!!)
                }
            } else {
                // For the -1 district, the list is replaced by a single -1 entry named "不限", which
                // BusinessSelectHandler treats as the catch-all; the existing list must be
                // non-null.
                val business = FylmBusiness()
                business.id = -1
                business.name = "不限"
                type.element!!.businesses!!.clear()
                type.element!!.businesses!!.add(business)
            }
        })
    }
}
