/*
 * Toggles one business entry of the current district on tap, keeps the -1 entry and the concrete
 * entries mutually exclusive, and then recomputes the district's own selected flag from its
 * businesses. The business is read through the Ref.ObjectRef at tap time. The district list and
 * index come from the activity, so selposdistrict must point at the district whose businesses hold
 * this entry.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.activity.loupan.entity.FylmBusiness
import kotlin.jvm.internal.Ref

/**
 * 处理Business列表项的选择
 */
internal class BusinessSelectHandler(
    private val type: Ref.ObjectRef<FylmBusiness>,
    private val activity: LoupanListNewCpActivity
) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            if (type.element!!.id == -1) {
                if (type.element!!.isSelected) {
                    type.element!!.isSelected = false
                } else {
                    type.element!!.isSelected = true
                    // The !! throws if the district at selposdistrict has a null business list.
                    for (business in activity.mDistcrcts[activity.selposdistrict]!!.businesses!!) {
                        if (business.id != -1) {
                            business.isSelected = false
                        }
                    }
                }
            } else {
                if (type.element!!.isSelected) {
                    type.element!!.isSelected = false
                } else {
                    type.element!!.isSelected = true
                    for (business in activity.mDistcrcts[activity.selposdistrict]!!.businesses!!) {
                        if (business.id == -1) {
                            business.isSelected = false
                        }
                    }
                }
            }
            var sel = false
            for (business in activity.mDistcrcts[activity.selposdistrict]!!.businesses!!) {
                // The district counts as selected if any business is selected; for example, after
                // the only selected entry is deselected, every flag is false and the district flag
                // becomes false.
                if (business.isSelected) {
                    sel = true
                    break
                }
            }
            if (sel) {
                activity.mDistcrcts[activity.selposdistrict]!!.isSelected = true
            } else {
                activity.mDistcrcts[activity.selposdistrict]!!.isSelected = false
            }
        })
    }
}
