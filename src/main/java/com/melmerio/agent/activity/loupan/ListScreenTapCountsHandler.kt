/*
 * On tap, adds one to textClickCount3sDelegate and closes any of the other four counters' items
 * that are currently open. Each counter is shared MutableState, so composables reading it
 * recompose on the change.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 处理ListScreen中的多个点击计数
 */
internal class ListScreenTapCountsHandler(
    private val textClickCount3sDelegate: MutableState<Int>,
    private val textClickCount0Delegate: MutableState<Int>,
    private val textClickCountDelegate: MutableState<Int>,
    private val textClickCount1sDelegate: MutableState<Int>,
    private val textClickCount2sDelegate: MutableState<Int>
) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            textClickCount3sDelegate.value = textClickCount3sDelegate.value + 1
            // 奇数计数表示对应项处于展开状态，加一使其收起
            if (textClickCount0Delegate.value % 2 != 0) {
                // An odd value such as 3 becomes 4; an even value such as 2 is left alone, so a
                // closed item is not reopened.
                textClickCount0Delegate.value = textClickCount0Delegate.value + 1
            }
            if (textClickCountDelegate.value % 2 != 0) {
                textClickCountDelegate.value = textClickCountDelegate.value + 1
            }
            if (textClickCount1sDelegate.value % 2 != 0) {
                textClickCount1sDelegate.value = textClickCount1sDelegate.value + 1
            }
            if (textClickCount2sDelegate.value % 2 != 0) {
                // The four checks are independent, so a single tap can close several open items at
                // once.
                textClickCount2sDelegate.value = textClickCount2sDelegate.value + 1
            }
        })
    }
}
