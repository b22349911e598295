/*
 * Sends a tap on a list item to one of three activity handlers, chosen by the activity's title.
 * The item is read from listshow at pos.element when the tap fires, so it uses the index held in
 * the shared IntRef at that moment.
 */
package com.melmerio.agent.activity.fenxianghaibao

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import kotlin.jvm.internal.Ref

/**
 * Opens the tapped item, handled according to the page title.
 */
internal class ItemClickTapHandler(
    private val activity: FxhbFlCpActivity,
    private val pos: Ref.IntRef
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            when {
                activity.title == "房源推广" ->{
                    // If listshow was refilled with fewer items, pos.element can be out of range
                    // and this throws.
                    activity.initClickHouse(activity.listshow[pos.element])
                }

                activity.title == "网店推广" ->{
                    activity.initClickWd(activity.listshow[pos.element])

                }

                else->{
                    activity.initClickOther(activity.listshow[pos.element])
                }
            }
        })
    }
}
