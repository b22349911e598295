/*
 * Opens the house detail screen when a list item is tapped, passing that item's id as the "id"
 * extra.
 */
package com.melmerio.agent.activity.shouye

import android.content.Intent

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.melmerio.agent.activity.house.HouseDetailActivity2
import com.melmerio.agent.entity.GetHouseListResult

import kotlin.jvm.internal.Ref

internal class HouseItemTapHandler(
    private val activity: HelpHouseCpActivity,
    private val pos: Ref.IntRef
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            val intent = Intent(activity.mContext, HouseDetailActivity2::class.java)
            intent.putExtra("id", (activity.listItems[pos.element] as GetHouseListResult.HouseInfo).id)
            activity.startActivity(intent)
        })
    }
}
