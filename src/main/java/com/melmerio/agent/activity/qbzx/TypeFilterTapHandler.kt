/*
 * Handles a tap on one type entry by recording its position in the activity, updating the type
 * filter and its label, and resetting both price filters whenever the type actually changes. Every
 * tap then bumps a shared counter and sets isrefreshing to true.
 */
package com.melmerio.agent.activity.qbzx

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.entity.BaseObject
import kotlin.jvm.internal.Ref

// Selects a type filter; a changed type clears both price filters.
class TypeFilterTapHandler(
    private val activity: QbzxListCpActivity,
    private val pos: Ref.IntRef,
    private val type: Ref.ObjectRef<BaseObject>,
    private val selpos1: MutableState<Int>,
    private val selpos11: MutableState<Int>,
    private val textClickCount: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                activity.selpos = pos.element
                if ("不限" == type.element.name) {
                    // With no type chosen, the label falls back to "类型".
                    activity.priceString = "类型"
                    // Choosing "不限" while a type is set counts as a change, so the prices and
                    // their indices are reset. If the type is already null, they are left as they
                    // are.
                    if (activity.houseParam!!.type != null) {
                        activity.houseParam!!.price = null
                        activity.houseParam!!.allPrice = null
                        selpos1.value = 0
                        selpos11.value = 0
                    }
                    activity.houseParam!!.type = null
                } else {
                    val oldType = activity.houseParam!!.type
                    // For example, with old type A, tapping B clears both prices, while tapping A
                    // again keeps them.
                    activity.houseParam!!.type = type.element.alias
                    // oldType still holds the previous type here, because it is read before
                    // the assignment above.
                    if (activity.houseParam!!.type != oldType) {
                        activity.houseParam!!.price = null
                        activity.houseParam!!.allPrice = null
                        selpos1.value = 0
                        selpos11.value = 0
                    }
                    // This is written last as the label of the selected type.
                    activity.priceString = type.element.name
                }
                textClickCount.value = textClickCount.value + 1
                activity.isrefreshing = true
            }
        )
    }
}
