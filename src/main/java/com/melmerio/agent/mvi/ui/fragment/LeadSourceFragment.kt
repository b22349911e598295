/*
 * Shows a paged list of leads that can be filtered, pulled to refresh and extended by scrolling,
 * with rows opening a details screen. Every filter dropdown and the "more" popup writes into the
 * one shared HouseClueQueryCondition and then calls autoRefresh. The refresh handler and the
 * trailing loader adjust that condition's page and send it to LeadSourceViewModel as a
 * GetClientSourceReport intent. The collected state then replaces or extends the adapter,
 * depending on whether the page is "1". Department and person pickers are opened for a result, and
 * onActivityResult copies their choice back into the condition and the open popup.
 */
package com.melmerio.agent.mvi.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.melmerio.agent.ProjectApp
import com.melmerio.agent.R
import com.melmerio.agent.activity.DepartmentActivity
import com.melmerio.agent.activity.DepartmentAgentActivity
import com.melmerio.agent.databinding.FragmentLeadSourceBinding
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.mvi.intent.LeadSourceIntent
import com.melmerio.agent.mvi.model.HouseClueQueryCondition
import com.melmerio.agent.mvi.state.LeadSourceState
import com.melmerio.agent.mvi.ui.activity.LeadDetailsActivity
import com.melmerio.agent.mvi.ui.adapter.LeadSourceAdapter
import com.melmerio.agent.mvi.ui.view.DropdownSingleSelectPopupWindow
import com.melmerio.agent.mvi.ui.view.LeadSourcePopupWindow
import com.melmerio.agent.mvi.viewModel.LeadSourceViewModel
import com.melmerio.agent.utils.BigDecimalUtils
import com.melmerio.agent.utils.MyLinearLayoutManager
import com.melmerio.agent.utils.PrintStackTraceUtil
import com.melmerio.agent.widget.LoadingHeader1
import com.melmerio.agent.widget.refresh.PtrDefaultHandler
import com.melmerio.agent.widget.refresh.PtrFrameLayout
import com.melmerio.agent.widget.refresh.PtrHandler
import kotlinx.coroutines.launch

/**
 * Filter state lives only in mHouseClueQueryCondition. The tab TextView/ImageView pairs carry no
 * data; their isSelected flag just marks which dropdown is open.
 */
class LeadSourceFragment : BaseFragment() {
    /**
     * Inflated in onCreateView before any other setup, since every init method reads views through
     * it.
     */
    private lateinit var mBinding: FragmentLeadSourceBinding

    /**
     * 单选下拉
     */
    var mDropdownSingleSelectPopupWindow: DropdownSingleSelectPopupWindow? = null
    /**
     * 下拉页面
     */
    var mLeadSourcePopupWindow: LeadSourcePopupWindow? = null

    /**
     * 列表适配器
     */
    private val mLeadSourceAdapter: LeadSourceAdapter = LeadSourceAdapter()

    /**
     * 适配器帮助类
     */
    private lateinit var mHelper: QuickAdapterHelper

    /**
     * 当前页码
     */
    private var currentPage = 1

    /**
     * Obtained with ViewModelProvider(this), so it is scoped to the fragment, while its state is
     * collected only for the lifetime of the fragment's view.
     */
    private lateinit var mViewModel: LeadSourceViewModel

    /**
     * Request codes used to tell results apart in onActivityResult. SELECT_DEPARTMENT and
     * APPLICANT come from the pickers started by the "more" popup, and LEAD_DETAILS from a tapped
     * row.
     */
    private val SELECT_DEPARTMENT = 100001

    private val APPLICANT = 100002

    private val LEAD_DETAILS = 1001

    /**
     * 基本筛选条件
     */
    val mHouseClueQueryCondition = HouseClueQueryCondition("client_data", "keywords")

    private fun initData() {
    }

    /**
     * The order matters: the binding must exist before the adapter, the listeners and the observer
     * touch views, and the observer is started before autoRefresh sends the first request.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentLeadSourceBinding.inflate(inflater, container, false)

        mViewModel = ViewModelProvider(this).get(LeadSourceViewModel::class.java)

        initData()
        initAdapter()
        initOnClick()
        observeViewModel()

        // The first load goes through the same pull-to-refresh path as every later reload, so the
        // page is reset in onRefreshBegin and never here.
        mBinding.ptrFrameLayout.autoRefresh()

        return mBinding.root
    }


    /**
     * Wires the two loading paths. Pull-to-refresh starts over from the first page, and the
     * trailing footer advances the page. Both send the same condition object through
     * getClientSourceReport.
     */
    private fun initAdapter() {
        val ptrFrameLayout = mBinding.ptrFrameLayout
        val header: LoadingHeader1 = LoadingHeader1(requireContext())
        // The header stays visible while the request runs and is closed by refreshComplete in
        // observeViewModel, on success or on error.
        ptrFrameLayout.setKeepHeaderWhenRefresh(true)
        ptrFrameLayout.headerView = header
        ptrFrameLayout.addPtrUIHandler(header)
        ptrFrameLayout.disableWhenHorizontalMove(true)
        // Keeps the loading header up for at least 1000 ms even when the response comes back
        // sooner.
        ptrFrameLayout.setLoadingMinTime(1000)
        ptrFrameLayout.setDurationToCloseHeader(500)
        ptrFrameLayout.setPtrHandler(object : PtrHandler {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // Resets the page before the request, so the success handler sees page "1" and
                // replaces the list instead of appending to it.
                mHouseClueQueryCondition.initializationPage()
                getClientSourceReport()
            }

            override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View, header: View): Boolean {
                // Allows a pull only when the list cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
            }
        })
        mBinding.recyclerView.layoutManager = MyLinearLayoutManager(requireContext())
        mHelper = QuickAdapterHelper.Builder(mLeadSourceAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                // The page is held as a string and advanced with BigDecimalUtils.add, not with
                // integer arithmetic. The result is stored before the request is sent, so the
                // request asks for the next page.
                override fun onLoad() {
                    mHouseClueQueryCondition.page = BigDecimalUtils.add(mHouseClueQueryCondition.page, "1")
                    getClientSourceReport()
                }

                // Does not advance the page: it was already advanced when the failed load started,
                // so the retry asks for that same page.
                override fun onFailRetry() {
                    getClientSourceReport()
                }

                // Blocks paging while a pull refresh is running. Both paths write the page of the
                // shared condition, and an append could otherwise land on a list that was just
                // reset.
                override fun isAllowLoading(): Boolean {
                    return !mBinding.ptrFrameLayout.isRefreshing
                }
            })
            .build()
        // The footer asks for more data when the list is within 2 items of its end.
        mHelper.trailingLoadStateAdapter?.preloadSize = 2
        mBinding.recyclerView.adapter = mHelper.adapter
        // NotLoading(false) means the end has not been reached, so scrolling may trigger onLoad
        // before the first response arrives.
        mHelper.trailingLoadState = LoadState.NotLoading(false)
        mLeadSourceAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
    }

    /**
     * Each tab works as a toggle. If its label is not selected, showViewType closes any open
     * popup, clears every tab and highlights this one, then a fresh popup is built and shown. If
     * it is selected, the open popup is dismissed. The trailing lambda of each popup clears that
     * tab's highlight.
     */
    private fun initOnClick() {
        /**
         * 交易类型
         */
        mBinding.liBusinessType.setOnClickListener {
            if (!mBinding.tvBusinessType.isSelected) {
                showViewType(mBinding.tvBusinessType, mBinding.ivBusinessType)
                // A new popup replaces the shared field each time a tab opens. Choosing "不限"
                // clears the filter field to "" and restores the default label from resources; any
                // other choice is stored as the filter and shown as the label.
                mDropdownSingleSelectPopupWindow = DropdownSingleSelectPopupWindow(requireContext(),
                    listOf("不限", "求购", "求租"),
                    { data, _ ->
                        if (data == "不限") {
                            mHouseClueQueryCondition.clientType = ""
                            mBinding.tvBusinessType.text =
                                ProjectApp.getApplication().resources.getString(R.string.alivc_common_type)
                        } else {
                            mHouseClueQueryCondition.clientType = data
                            mBinding.tvBusinessType.text = data
                        }
                        mBinding.ptrFrameLayout.autoRefresh()
                    }) {
                    mBinding.tvBusinessType.isSelected = false
                    mBinding.ivBusinessType.isSelected = false
                }
                mDropdownSingleSelectPopupWindow?.showAsDropDown(mBinding.liPullDown)
            } else {
                mDropdownSingleSelectPopupWindow?.dismiss()
            }
        }

        /**
         * 审批状态
         */
        mBinding.liApprovalStatus.setOnClickListener {
            if (!mBinding.tvApprovalStatus.isSelected) {
                showViewType(mBinding.tvApprovalStatus, mBinding.ivApprovalStatus)
                mDropdownSingleSelectPopupWindow = DropdownSingleSelectPopupWindow(requireContext(),
                    listOf("不限", "待受理", "已受理", "已录入"),
                    { data, _ ->
                        if (data == "不限") {
                            mHouseClueQueryCondition.markStatus = ""
                            mBinding.tvApprovalStatus.text =
                                ProjectApp.getApplication().resources.getString(R.string.alivc_common_status)
                        } else {
                            // Labels map to status codes: "待受理" gives "1", "已受理" gives "2" and
                            // "已录入" gives "3". A label outside these three would keep the previous
                            // markStatus while still changing the tab text.
                            when (data) {
                                "待受理" -> {
                                    mHouseClueQueryCondition.markStatus = "1"
                                }
                                "已受理" -> {
                                    mHouseClueQueryCondition.markStatus = "2"
                                }
                                "已录入" -> {
                                    mHouseClueQueryCondition.markStatus = "3"
                                }
                            }
                            mBinding.tvApprovalStatus.text = data
                        }
                        mBinding.ptrFrameLayout.autoRefresh()
                    }) {
                    mBinding.tvApprovalStatus.isSelected = false
                    mBinding.ivApprovalStatus.isSelected = false
                }
                mDropdownSingleSelectPopupWindow?.showAsDropDown(mBinding.liPullDown)
            } else {
                mDropdownSingleSelectPopupWindow?.dismiss()
            }
        }
        /**
         * 关联状态
         */
        mBinding.liRelatedDeal.setOnClickListener {
            if (!mBinding.tvRelatedDeal.isSelected) {
                showViewType(mBinding.tvRelatedDeal, mBinding.ivRelatedDeal)
                // The codes here run the other way round from the label order: "未关联" sets
                // currentStatus to "2" and "已关联" sets "1".
                mDropdownSingleSelectPopupWindow = DropdownSingleSelectPopupWindow(requireContext(),
                    listOf("不限", "未关联", "已关联"),
                    { data, _ ->
                        when (data) {
                            "未关联" -> {
                                mHouseClueQueryCondition.currentStatus = "2"
                                mBinding.tvRelatedDeal.text = data
                            }
                            "已关联" -> {
                                mHouseClueQueryCondition.currentStatus = "1"
                                mBinding.tvRelatedDeal.text = data
                            }
                            "不限" -> {
                                mHouseClueQueryCondition.currentStatus = ""
                                mBinding.tvRelatedDeal.text =
                                    ProjectApp.getApplication().resources.getString(R.string.alivc_common_related)
                            }
                        }
                        mBinding.ptrFrameLayout.autoRefresh()
                    }) {
                    mBinding.tvRelatedDeal.isSelected = false
                    mBinding.ivRelatedDeal.isSelected = false
                }
                mDropdownSingleSelectPopupWindow?.showAsDropDown(mBinding.liPullDown)
            } else {
                mDropdownSingleSelectPopupWindow?.dismiss()
            }
        }

        /**
         * 更多
         */
        mBinding.liMore.setOnClickListener {
            if (!mBinding.tvMore.isSelected) {
                showViewType(mBinding.tvMore, mBinding.ivMore)
                // The popup receives the shared condition itself plus four callbacks. They open
                // the department picker, open the person picker, reset the person fields through
                // resetPersonalInformation("keywords"), and refresh the list.
                mLeadSourcePopupWindow = LeadSourcePopupWindow(mHouseClueQueryCondition,
                    parentFragmentManager,
                    requireContext(),
                    { startActivityForResult(Intent(requireContext(), DepartmentActivity::class.java), SELECT_DEPARTMENT) },
                    {
                        // The list is empty when no department has been chosen and holds one id
                        // otherwise. DepartmentAgentActivity always receives the "org_id" extra,
                        // even when it is empty.
                        val org_id = ArrayList<String>()
                        if (!TextUtils.isEmpty(mHouseClueQueryCondition.orgId)) {
                            org_id.add(mHouseClueQueryCondition.orgId)
                        }
                        startActivityForResult(Intent(requireContext(), DepartmentAgentActivity::class.java).apply {
                            putStringArrayListExtra("org_id", org_id)
                        }, APPLICANT)
                    },
                    { mHouseClueQueryCondition.resetPersonalInformation("keywords") },
                    { mBinding.ptrFrameLayout.autoRefresh() }) {
                    mBinding.tvMore.isSelected = false
                    mBinding.ivMore.isSelected = false
                }
                mLeadSourcePopupWindow?.showAsDropDown(mBinding.liPullDown)
            } else {
                mLeadSourcePopupWindow?.dismiss()
            }
        }

        /**
         * 列表 子项点击
         */
        mLeadSourceAdapter.setOnItemClickListener { _, _, position ->
            startActivityForResult(
                Intent(requireContext(), LeadDetailsActivity::class.java).putExtra(
                    "id", mLeadSourceAdapter.items[position].id
                ), LEAD_DETAILS
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        data?.apply {
            if (requestCode == SELECT_DEPARTMENT) {
                val org_name = getStringExtra("org_name")
                val org_id = getStringExtra("org_id")
                // A department is accepted only when both name and id are present. Choosing one
                // clears the person's name and id.
                if (!TextUtils.isEmpty(org_name) && !TextUtils.isEmpty(org_id)) {
                    mHouseClueQueryCondition.orgName = org_name ?: ""
                    mHouseClueQueryCondition.orgId = org_id ?: ""
                    mHouseClueQueryCondition.name = ""
                    mHouseClueQueryCondition.id = ""
                    // Pushes the updated condition into the popup, if one exists, so its fields
                    // show the new choice.
                    mLeadSourcePopupWindow?.setPersonnel(mHouseClueQueryCondition)
                }
            } else if (requestCode == APPLICANT) {
                val id = getStringExtra("id")
                val name = getStringExtra("name")
                val org_id = getStringExtra("org_id")
                val org_name = getStringExtra("org_name")
                // A person is accepted only when all four extras are present. Choosing a person
                // also overwrites the department with theirs.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(org_id) && !TextUtils.isEmpty(
                        org_name
                    )
                ) {
                    mHouseClueQueryCondition.orgName = org_name ?: ""
                    mHouseClueQueryCondition.orgId = org_id ?: ""
                    mHouseClueQueryCondition.name = name ?: ""
                    mHouseClueQueryCondition.id = id ?: ""
                    mLeadSourcePopupWindow?.setPersonnel(mHouseClueQueryCondition)
                }
            }
        }
        // Sits outside data?.apply, so the list reloads after details even when the activity
        // returns no Intent.
        if (requestCode == LEAD_DETAILS) {
            mBinding.ptrFrameLayout.autoRefresh()
        }
    }

    /**
     * 显示下拉
     */
    private fun showViewType(textView: TextView, imageView: ImageView) {
        try {
            showViewType()
            textView.isSelected = true
            imageView.isSelected = true
        } catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

    /**
     * 关闭下拉，重置选中状态
     */
    fun showViewType() {
        try {
            mDropdownSingleSelectPopupWindow?.dismiss()
            mLeadSourcePopupWindow?.dismiss()
            mBinding.tvBusinessType.isSelected = false
            mBinding.ivBusinessType.isSelected = false
            mBinding.tvApprovalStatus.isSelected = false
            mBinding.ivApprovalStatus.isSelected = false
            mBinding.tvRelatedDeal.isSelected = false
            mBinding.ivRelatedDeal.isSelected = false
            mBinding.tvMore.isSelected = false
            mBinding.ivMore.isSelected = false
        } catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

    /**
     * 获取客户来源列表
     */
    private fun getClientSourceReport() {
        // Runs in the fragment's lifecycleScope. The intent carries mHouseClueQueryCondition as it
        // is when the coroutine runs, including whatever page the caller just set.
        lifecycleScope.launch {
            mViewModel.intent.send(LeadSourceIntent.GetClientSourceReport(mHouseClueQueryCondition))
        }
    }

    /**
     * 观察状态变化
     */
    private fun observeViewModel() {
        // Collected in the view's lifecycle scope, so collection ends with the view while the
        // ViewModel survives.
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.state.collect { state ->
                when (state) {
                    is LeadSourceState.Idle -> {
                    }
                    is LeadSourceState.Loading -> {
                    }
                    is LeadSourceState.GetClientSourceReportSuccess -> {
                        // Ends the refresh animation first, whichever page the response belongs
                        // to.
                        mBinding.ptrFrameLayout.refreshComplete()
                        if (state.getClientSourceReportModel.data.isNotEmpty()) {
                            mBinding.liDefault.visibility = View.GONE
                            // Page "1" replaces the adapter contents with submitList; any later
                            // page is appended with addAll.
                            if (mHouseClueQueryCondition.page == "1") {
                                mLeadSourceAdapter.submitList(state.getClientSourceReportModel.data)
                            } else {
                                mLeadSourceAdapter.addAll(state.getClientSourceReportModel.data)
                            }
                            // A page of exactly 10 rows is treated as full, so more may follow.
                            // For example, 7 rows on page 3 set NotLoading(true) and stop further
                            // onLoad calls. If the total is a multiple of 10, the next request
                            // comes back empty and the end is marked in the branch below.
                            if (state.getClientSourceReportModel.data.size == 10) {
                                mHelper.trailingLoadState = LoadState.NotLoading(false)
                            } else {
                                mHelper.trailingLoadState = LoadState.NotLoading(true)
                            }
                        } else {
                            // An empty first page clears the list and shows the liDefault
                            // placeholder. An empty later page leaves the loaded rows untouched
                            // and only marks the end.
                            if (mHouseClueQueryCondition.page == "1") {
                                mLeadSourceAdapter.submitList(state.getClientSourceReportModel.data)
                                mBinding.liDefault.visibility = View.VISIBLE
                            }
                            mHelper.trailingLoadState = LoadState.NotLoading(true)
                        }
                    }
                    is LeadSourceState.Error -> {
                        // The list is emptied and the placeholder shown only when the first page
                        // fails. A failure on a later page keeps the rows already loaded.
                        if (mHouseClueQueryCondition.page == "1") {
                            mLeadSourceAdapter.submitList(emptyList())
                            mBinding.liDefault.visibility = View.VISIBLE
                        }
                        mBinding.ptrFrameLayout.refreshComplete()
                        // After an error the end of the list is not marked. A later page's error
                        // shows the retry footer, which asks for the same page again.
                        mHelper.trailingLoadState = if (mHouseClueQueryCondition.page == "1") LoadState.NotLoading(false) else LoadState.Error(Throwable(state.error))
                        // Shows the error text from the state after the list and footer have been
                        // updated.
                        AlertToast(state.error)
                    }
                }
            }
        }
    }
}
