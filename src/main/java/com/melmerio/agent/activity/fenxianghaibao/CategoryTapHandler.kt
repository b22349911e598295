/*
 * Handles a tap on one category: it records the index as the activity's selected position, looks
 * up that category's title in hbData, and fills listshow with the data of each child whose title
 * matches. It then reapplies the current sort type and calls initSort. All state lives on the
 * activity, and hbData must be loaded before any tap, or the !! throws.
 */
package com.melmerio.agent.activity.fenxianghaibao

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.melmerio.agent.entity.VrDEntity

/**
 * Selects the tapped category and refills the shown list with its items.
 */
internal class CategoryTapHandler(
    private val activity: FxhbFlCpActivity,
    private val index: Int
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            activity.selPos = index
            val entity: VrDEntity.Data = activity.hbData!!
            val s = entity.childrenTitle[activity.selPos]
            val childrenList: MutableList<VrDEntity.Data.Children> = activity.hbData!!.children
            var children: VrDEntity.Data.Children
            var cData: List<VrDEntity.Data.Children.CData>
            for (i in childrenList.indices) {
                children = childrenList[i]
                // Every child with a matching title is handled, and each match clears the list
                // first, so with duplicate titles only the last match's data remains.
                if (children.title == s) {
                    activity.listshow.clear()
                    cData = children.data
                    activity.listshow.addAll(cData)
                    activity.selStatus = activity.listType[activity.selPosType]
                    activity.initSort(activity.listshow)
                }
            }
        })
    }
}
