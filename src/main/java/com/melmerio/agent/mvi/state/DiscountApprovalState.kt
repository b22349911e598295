/*
 * Closed set of discount approval screen states; because the class is sealed, a when over it must
 * cover every case.
 */
package com.melmerio.agent.mvi.state

import com.melmerio.agent.mvi.model.GetApplyListModel
import com.melmerio.agent.mvi.model.GetApplySettingModel

sealed class DiscountApprovalState {
    data object Idle : DiscountApprovalState() // 闲置状态
    data object Loading : DiscountApprovalState() // 加载中
    /**
     * Settings and list results are separate states, and each holds only its own model.
     */
    data class GetApplySettingSuccess(val getApplySettingModel: GetApplySettingModel) : DiscountApprovalState() // 获取申请设置成功
    data class GetApplyListSuccess(val getApplyListModel: GetApplyListModel) : DiscountApprovalState() // 获取申请列表成功
    data class Error(val error: String) : DiscountApprovalState() // 错误状态
}
