/*
 * Maps each IntensiveCultivationMapState from the view model onto the activity. Loading shows the
 * progress dialog, and every other state except Idle hides it. Errors are toasted. A loaded
 * building list selects its first entry, requests that building's doors and fills the building
 * row.
 */
package com.melmerio.agent.mvi.ui.activity

import com.melmerio.agent.mvi.state.IntensiveCultivationMapState
import kotlinx.coroutines.flow.FlowCollector

class IntensiveCultivationMapStateCollector(private val activity: IntensiveCultivationMapActivity): FlowCollector<IntensiveCultivationMapState> {
    override suspend fun emit(value: IntensiveCultivationMapState) {
        when (value) {
            // When the state is Idle
            is IntensiveCultivationMapState.Idle -> {

            }

            // When the state is Loading
            is IntensiveCultivationMapState.Loading -> {
                activity.showProgressDialog()
            }

            is IntensiveCultivationMapState.Error -> {
                activity.hideProgressDialog()
                activity.AlertToast(value.error)
            }

            is IntensiveCultivationMapState.GetAppRidgepoleByCommunitySuccess -> {
                activity.hideProgressDialog()
                // Requires at least one building in data; flagging the first entry before
                // submitList makes it appear selected, and its doors load without a tap.
                value.getAppRidgepoleByCommunityModel.data[0].isSelect = true
                val id = value.getAppRidgepoleByCommunityModel.data[0].id
                activity.getRidgepoleDoors(id)
                activity.mBuildingNumberAdapter.submitList(value.getAppRidgepoleByCommunityModel.data)
            }

            is IntensiveCultivationMapState.GetRidgepoleDoorsSuccess->{
                activity.hideProgressDialog()
                // Only flags the first door; this state submits nothing to any adapter.
                value.getRidgepoleDoorsModel.data[0].isSelect = true
            }
        }
    }

}
