/*
 * Routes a tap on a recent-activity entry to a detail screen chosen by the entry's sid_type.
 * "source" and "favorite" open HouseDetailActivity2 with a numeric id and a category. "community"
 * and "subscribe" open NewHouseDetailActivity with the raw id. Any other sid_type does nothing.
 */
package com.melmerio.agent.activity.hkbn

import android.content.Intent

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.melmerio.agent.activity.house.HouseDetailActivity2
import com.melmerio.agent.activity.newhouse.NewHouseDetailActivity
import com.melmerio.agent.entity.HkbClientRecent

class OpenItemDetailTapHandler(
    private val item: () -> HkbClientRecent.Data?,
    private val activity: HkbClientDynamicCpActivity,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // item() is called again for each field, so every value comes from the item current at tap
        // time. A null item throws before any branch is chosen.
        detectTapGestures(
            onTap = {
                when (item()!!.sid_type) {
                    "source" -> {
                        // A missing extra or id, or an id that toInt cannot convert, raises an
                        // exception here. The catch swallows it, so the tap then opens nothing.
                        try {
                            activity.startActivity(
                                Intent(activity.mContext, HouseDetailActivity2::class.java)
                                    .putExtra("id", item()?.extra?.id!!.toInt())
                                    .putExtra("category", item()?.extra?.category),
                            )
                        } catch (e: Exception) {
                        }
                    }

                    "community" -> {
                        // Here the id is passed unconverted and without a try, so a null extra
                        // gives an intent whose id is null rather than an exception.
                        activity.startActivity(
                            Intent(activity.mContext, NewHouseDetailActivity::class.java)
                                .putExtra("id", item()?.extra?.id),
                        )
                    }

                    "subscribe" -> {
                        // Subscriptions open the same screen as communities, keyed by the same
                        // extra id.
                        activity.startActivity(
                            Intent(activity.mContext, NewHouseDetailActivity::class.java)
                                .putExtra("id", item()?.extra?.id),
                        )
                    }

                    "favorite" -> {
                        // Favorites are handled exactly like "source", including skipping the tap
                        // silently on a bad id.
                        try {
                            activity.startActivity(
                                Intent(activity.mContext, HouseDetailActivity2::class.java)
                                    .putExtra("id", item()?.extra?.id!!.toInt())
                                    .putExtra("category", item()?.extra?.category),
                            )
                        } catch (e: Exception) {
                        }
                    }
                }
            },
        )
    }
}
