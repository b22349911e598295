/*
 * Receives house list results and clears the flag for the request that just finished. On page 1
 * that is the refresh flag; on any later page it is the loading flag. A null result changes
 * nothing.
 */
package com.melmerio.agent.activity.shouye

import com.melmerio.agent.entity.GetHouseListResult

import kotlinx.coroutines.flow.FlowCollector

internal class HouseListResultCollector(
    private val activity: HelpHouseCpActivity
) : FlowCollector<GetHouseListResult?> {
    override suspend fun emit(result: GetHouseListResult?) {
        if (result != null) {
            if (activity.currentPage == 1) {
                activity.isrefreshing = false
            } else {
                activity.isloading = false
            }
        }
    }
}
