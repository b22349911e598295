package com.melmerio.agent.mvi.state

import com.melmerio.agent.mvi.model.GetAppRidgepoleByCommunityModel
import com.melmerio.agent.mvi.model.GetRidgepoleDoorsModel

/**
 * 集约培育地图 UI 状态
 */
sealed class IntensiveCultivationMapState {
    /** 初始状态 */
    data object Idle : IntensiveCultivationMapState()

    /** 加载中 */
    data object Loading : IntensiveCultivationMapState()

    /** 按小区获取门栋列表成功 */
    data class GetAppRidgepoleByCommunitySuccess(
        val getAppRidgepoleByCommunityModel: GetAppRidgepoleByCommunityModel,
    ) : IntensiveCultivationMapState()

    /** 门栋详情 */
    data class GetRidgepoleDoorsSuccess(
        val getRidgepoleDoorsModel: GetRidgepoleDoorsModel,
    ) : IntensiveCultivationMapState()

    /** 错误 */
    data class Error(val error: String) : IntensiveCultivationMapState()
}
