/*
 * Turns each HouseClueState from the view model into screen updates on the fragment. A success
 * ends the refresh animation, replaces the list when the condition's page is "1" or appends
 * otherwise, toggles the empty view liDefault and sets the load-more state. An error clears the
 * list if it was the first page, ends the refresh and shows a toast.
 */
package com.melmerio.agent.mvi.ui.fragment

import android.view.View
import com.chad.library.adapter4.loadState.LoadState
import com.melmerio.agent.mvi.state.HouseClueState
import kotlinx.coroutines.flow.FlowCollector

internal class HouseClueStateCollector(
    private val fragment: HouseClueFragment,
) : FlowCollector<HouseClueState> {
    override suspend fun emit(state: HouseClueState) {
        // Idle and Loading leave the screen as it is.
        when (state) {
            is HouseClueState.Idle,
            is HouseClueState.Loading,
            -> {}

            is HouseClueState.GetClientSourceReportSuccess -> {
                // Ends the pull-to-refresh header whether the page has rows or not.
                fragment.mBinding.ptrFrameLayout.refreshComplete()
                val data = state.getClientSourceReportModel.data
                if (data.isNotEmpty()) {
                    fragment.mBinding.liDefault.visibility = View.GONE
                    if (fragment.mHouseClueQueryCondition.page == "1") {
                        fragment.mHouseClueAdapter.submitList(state.getClientSourceReportModel.data)
                    } else {
                        fragment.mHouseClueAdapter.addAll(state.getClientSourceReportModel.data)
                    }
                    // a full page of 10 means more may follow
                    if (data.size == 10) {
                        fragment.mHelper.trailingLoadState = LoadState.NotLoading(false)
                    } else {
                        fragment.mHelper.trailingLoadState = LoadState.NotLoading(true)
                    }
                } else {
                    // An empty later page keeps the rows already shown and only marks the end of
                    // the list.
                    if (fragment.mHouseClueQueryCondition.page == "1") {
                        fragment.mHouseClueAdapter.submitList(data)
                        fragment.mBinding.liDefault.visibility = View.VISIBLE
                    }
                    fragment.mHelper.trailingLoadState = LoadState.NotLoading(true)
                }
            }

            is HouseClueState.Error -> {
                if (fragment.mHouseClueQueryCondition.page == "1") {
                    fragment.mHouseClueAdapter.submitList(emptyList())
                    fragment.mBinding.liDefault.visibility = View.VISIBLE
                }
                fragment.mBinding.ptrFrameLayout.refreshComplete()
                // After an error on the first page, load-more stays enabled. A later page's error
                // shows the retry footer, which asks for the same page again.
                fragment.mHelper.trailingLoadState = if (fragment.mHouseClueQueryCondition.page == "1") LoadState.NotLoading(false) else LoadState.Error(Throwable(state.error))
                // The error text is shown as a toast for both first and later pages.
                fragment.AlertToast(state.error)
            }
        }
    }
}
