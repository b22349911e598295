/*
 * Turns discount-application intents into screen state. Callers send DiscountApprovalIntent values
 * into an unlimited channel, and a coroutine started in init reads them one at a time. Each
 * handler sets Loading, then calls MVIApi on the IO dispatcher through a callback bridged into a
 * suspend call. It then publishes a success or Error state, which screens observe through
 * getState. Both handlers write the same state flow, so only the latest outcome is held.
 */
package com.melmerio.agent.mvi.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melmerio.agent.ProjectApp
import com.melmerio.agent.R
import com.melmerio.agent.entity.BaseParam
import com.melmerio.agent.entity.DiscountApprovalQueryCondition
import com.melmerio.agent.http.HttpResponse
import com.melmerio.agent.http.OkHttpCallback
import com.melmerio.agent.mvi.api.MVIApi
import com.melmerio.agent.mvi.intent.DiscountApprovalIntent
import com.melmerio.agent.mvi.model.ApplyList
import com.melmerio.agent.mvi.model.GetApplyListModel
import com.melmerio.agent.mvi.model.GetApplySettingModel
import com.melmerio.agent.mvi.state.DiscountApprovalState
import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import okhttp3.Call

/**
 * 优惠申请ViewModel
 */
class DiscountApprovalViewModel : ViewModel() {

    /**
     * Exposes the mutable flow as read-only, so only this view model can change the state.
     */
    fun getState(): StateFlow<DiscountApprovalState> {
        return _state
    }

    /**
     * 接收通道
     */
    val intent = Channel<DiscountApprovalIntent>(Channel.UNLIMITED)

    /**
     * 状态
     */
    private val _state = MutableStateFlow<DiscountApprovalState>(DiscountApprovalState.Idle)

    /**
     * Built once from the application context and shared by both requests.
     */
    private val mMVIApi = MVIApi(ProjectApp.getApplication())

    /**
     * This block must stay below the field declarations, because Kotlin runs property initializers
     * and init blocks in text order and the collector uses the channel and the state flow.
     */
    init {
        viewModelScope.launch {
            // collect finishes one intent before taking the next, so a list request sent during a
            // settings request waits; the unlimited buffer means senders never suspend.
            intent.receiveAsFlow().collect { intent ->
                when (intent) {
                    is DiscountApprovalIntent.GetApplySetting -> getApplySetting()
                    is DiscountApprovalIntent.GetApplyList -> getApplyList(intent.discountApprovalQueryCondition)
                }
            }
        }
    }

    /**
     * 获取申请设置列表
     */
    private suspend fun getApplySetting() {
        // 开始加载
        _state.value = DiscountApprovalState.Loading
        try {
            // 创建请求体
            val baseParam = BaseParam()

            // 在IO线程中请求接口
            val response = withContext(Dispatchers.IO) {
                // Wraps the callback API so the coroutine suspends until onResponse or onFailure
                // fires.
                suspendCancellableCoroutine<HttpResponse<GetApplySettingModel>> { continuation ->
                    // 调用服务器接口
                    mMVIApi.getApplySetting(baseParam, GetApplySettingModel::class.java, object :
                        OkHttpCallback<GetApplySettingModel> {
                        override fun onResponse(httpResponse: HttpResponse<GetApplySettingModel>) {
                            // The empty lambda is the cancellation handler, so a response that
                            // arrives after cancellation is dropped with no further action.
                            continuation.resume(httpResponse) {}
                        }

                        override fun onFailure(call: Call, e: IOException) {
                            // Rethrows the IOException at the suspension point, where the catch
                            // below turns it into an Error state.
                            continuation.resumeWithException(e)
                        }
                    })
                }
            }

            // Success needs HTTP 200 and all three lists non-empty; for example, a 200 reply with
            // an empty bargain_types list still ends as Error, showing the server message or the
            // network-error string.
            if (response.response.code() == 200 && response.result != null && response.result.approve_selects != null
                && response.result.approve_selects.isNotEmpty()
                && response.result.bargain_types != null
                && response.result.bargain_types.isNotEmpty()
                && response.result.approve_statuses != null
                && response.result.approve_statuses.isNotEmpty()) {
                // 处理数据，添加默认"不限"选项
                response.result.bargain_types.add(
                    0,
                    "不限"
                )
                // Both lists are changed in place with the extra entry at index 0, so ["A","B"]
                // becomes ["不限","A","B"]; approve_selects is left as received.
                response.result.approve_statuses.add(0, "不限")

                // 设置成功状态
                _state.value = DiscountApprovalState.GetApplySettingSuccess(response.result)
            } else {
                // Falls back to the network-error text when the body or its message is null.
                val message = response.result?.message
                    ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)

                // 设置错误状态
                _state.value = DiscountApprovalState.Error(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()

            // 设置异常状态
            val message = ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
            // Any exception, including the rethrown IOException, ends in the same generic error
            // state.
            _state.value = DiscountApprovalState.Error(message)
        }
    }

    /**
     * 获取申请列表
     *
     * @param discountApprovalQueryCondition 查询条件
     */
    private suspend fun getApplyList(discountApprovalQueryCondition: DiscountApprovalQueryCondition) {
        // 开始加载
        _state.value = DiscountApprovalState.Loading
        try {
            // 创建请求体
            val applyList = ApplyList()
            // Each null condition field is sent as an empty string rather than being left unset.
            applyList.agent_type = discountApprovalQueryCondition.agentType ?: ""
            applyList.org_id = discountApprovalQueryCondition.orgId ?: ""
            applyList.agent_id = discountApprovalQueryCondition.id ?: ""
            applyList.bargain_type = discountApprovalQueryCondition.bargainType ?: ""
            applyList.is_relation = discountApprovalQueryCondition.isRelation ?: ""
            applyList.status = discountApprovalQueryCondition.status ?: ""
            // 设置高级筛选条件
            if (discountApprovalQueryCondition.discounApprovalPopupWindowEntity != null) {
                // These four filters are set only when the popup entity exists; otherwise the
                // fields keep whatever ApplyList starts with.
                applyList.keywords = discountApprovalQueryCondition.discounApprovalPopupWindowEntity.keyword ?: ""
                applyList.min_date = discountApprovalQueryCondition.discounApprovalPopupWindowEntity.applicantStartTime ?: ""
                applyList.max_date = discountApprovalQueryCondition.discounApprovalPopupWindowEntity.applicantEndTime ?: ""
                applyList.date_type = discountApprovalQueryCondition.discounApprovalPopupWindowEntity.dateType ?: ""
            }
            // Paging values are strings too, so a null page is sent as an empty string.
            applyList.page = discountApprovalQueryCondition.page ?: ""
            applyList.pageSize = discountApprovalQueryCondition.pageSize ?: ""

            // 在IO线程中请求接口
            val response = withContext(Dispatchers.IO) {
                suspendCancellableCoroutine<HttpResponse<GetApplyListModel>> { continuation ->
                    // 调用服务器接口
                    mMVIApi.getApplyList(applyList, GetApplyListModel::class.java, object :
                        OkHttpCallback<GetApplyListModel> {
                        override fun onResponse(httpResponse: HttpResponse<GetApplyListModel>) {
                            continuation.resume(httpResponse) {}
                        }

                        override fun onFailure(call: Call, e: IOException) {
                            continuation.resumeWithException(e)
                        }
                    })
                }
            }

            val result = response.result
            // Only data being non-null is checked, so a 200 reply with an empty list still counts
            // as success.
            if (response.response.code() == 200 && result != null && result.data != null) {
                // 设置成功状态
                _state.value = DiscountApprovalState.GetApplyListSuccess(result)
            } else {
                // Same fallback as the settings request: the server message first, then the
                // network-error string.
                val message = response.result?.message
                    ?: ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)

                // 设置错误状态
                _state.value = DiscountApprovalState.Error(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()

            // 设置异常状态
            val message = ProjectApp.getApplication().resources.getString(R.string.alivc_common_network_error)
            // Every failure path here shows the same text, so the screen cannot tell a network
            // fault from a parse error.
            _state.value = DiscountApprovalState.Error(message)
        }
    }
}
