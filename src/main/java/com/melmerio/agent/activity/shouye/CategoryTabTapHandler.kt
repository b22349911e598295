/*
 * Handles a tap on one category tab and starts a fresh load of that category's house list. It
 * stores the tapped index in shared Compose state and maps the tab title to a category key on the
 * activity. It then resets the activity's paging and loading flags and asks the model for page
 * one.
 */
package com.melmerio.agent.activity.shouye

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class CategoryTabTapHandler(
    private val index: Int,
    private val title: String,
    private val activity: HelpHouseCpActivity,
    private val selectedCategory: MutableState<Int>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            selectCategoryTab(index, title, activity, selectedCategory)
        })
    }

    private fun selectCategoryTab(
        index: Int,
        title: String,
        activity: HelpHouseCpActivity,
        selectedCategory: MutableState<Int>
    ) {
        selectedCategory.value = index
        // A title outside these six keeps the previous category, so the request below reuses it.
        when (title) {
            "未委托" -> activity.category = "only"
            "未实勘" -> activity.category = "survey"
            "未开盘" -> activity.category = "open"
            "未成交" -> activity.category = "bargain"
            "无钥匙" -> activity.category = "key"
            "即将掉公" -> activity.category = "public"
        }
        activity.isrefreshing = false
        // Page 1 makes HouseListResultCollector treat the response as a finished refresh rather
        // than a page append.
        activity.currentPage = 1
        activity.isloading = false
        activity.isEnd = false
        // Requires a category to have been set at least once, because the !! throws on null.
        activity.mModel.homeHouse(activity.category!!, activity.currentPage)
    }
}
