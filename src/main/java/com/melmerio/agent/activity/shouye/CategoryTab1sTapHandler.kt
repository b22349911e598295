/*
 * Handles taps on a category tab. On each detected tap it marks this tab's index as selected, maps
 * the tab's title to the activity's request category and then raises the activity's refresh flag.
 */
package com.melmerio.agent.activity.shouye

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 点击分类 Tab 的 TapGesture 回调；对应 PointerInputEventHandler 的 invoke + onTabTapped。
 * 按标题设置请求用的分类并触发刷新。
 */
class CategoryTab1sTapHandler(
    private val i: Int,
    private val title: String,
    private val activity: HelpClientCpActivity,
    private val selectedCategory: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = { onTabTapped() }
        )
    }

    private fun onTabTapped() {
        selectedCategory.value = i
        // A title outside these six keeps the previous category, but the tab is still selected and
        // the refresh flag is still set.
        when (title) {
            "未带看" -> activity.category = "trace"
            "未成交" -> activity.category = "bargain"
            "未流通" -> activity.category = "private"
            "未磋商" -> activity.category = "talk"
            "即将掉公" -> activity.category = "public"
            "无意向金" -> activity.category = "deposit"
        }
        activity.isrefreshing = true
    }
}
