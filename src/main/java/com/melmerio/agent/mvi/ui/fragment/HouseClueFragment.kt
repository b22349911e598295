/*
 * Shows a paged, pull-to-refresh list of house clues that can be narrowed by three single-choice
 * dropdowns and a larger filter popup. Every filter, the paging callbacks and the activity results
 * write into one HouseClueQueryCondition. Each filter change ends in ptrFrameLayout.autoRefresh(),
 * whose onRefreshBegin resets the page and sends the condition to HouseClueViewModel as a
 * GetClientSourceReport intent. Results come back through the view model's state flow to
 * HouseClueStateCollector, which fills the adapter and sets the load-more state. The isSelected
 * flag of each filter label also records which popup is open.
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
import com.melmerio.agent.databinding.FragmentHouseClueBinding
import com.melmerio.agent.fragment.BaseFragment
import com.melmerio.agent.mvi.intent.HouseClueIntent
import com.melmerio.agent.mvi.model.HouseClueQueryCondition
import com.melmerio.agent.mvi.ui.activity.DetailsHousingLeadsActivity
import com.melmerio.agent.mvi.ui.adapter.HouseClueAdapter
import com.melmerio.agent.mvi.ui.view.DropdownSingleSelectPopupWindow
import com.melmerio.agent.mvi.ui.view.HouseCluePopupWindow
import com.melmerio.agent.mvi.viewModel.HouseClueViewModel
import com.melmerio.agent.utils.BigDecimalUtils
import com.melmerio.agent.utils.MyLinearLayoutManager
import com.melmerio.agent.utils.PrintStackTraceUtil
import com.melmerio.agent.widget.LoadingHeader1
import com.melmerio.agent.widget.refresh.PtrDefaultHandler
import com.melmerio.agent.widget.refresh.PtrFrameLayout
import com.melmerio.agent.widget.refresh.PtrHandler
import kotlinx.coroutines.launch

class HouseClueFragment : BaseFragment() {

    /**
     * Set in onCreateView. It is public because HouseClueStateCollector reads ptrFrameLayout,
     * liDefault and the list through it.
     */
    lateinit var mBinding: FragmentHouseClueBinding

    private lateinit var mViewModel: HouseClueViewModel

    /**
     * Built in initAdapter. The collector sets its trailingLoadState to show more pages, the end
     * of the list, or the retry footer.
     */
    lateinit var mHelper: QuickAdapterHelper

    /**
     * Created on first use and kept for the fragment's life. The collector replaces its items on
     * the first page and appends to them on later pages.
     */
    val mHouseClueAdapter: HouseClueAdapter by lazy { HouseClueAdapter() }
    /**
     * The single query state for this screen. The dropdowns, the more-filters popup, paging and
     * activity results all change this one instance, and the collector reads its page to tell a
     * fresh list from an appended one.
     */
    val mHouseClueQueryCondition: HouseClueQueryCondition by lazy {
        HouseClueQueryCondition(
            "source_data",
            "keywords"
        )
    }

    //部分筛选弹窗
    var mDropdownSingleSelectPopupWindow: DropdownSingleSelectPopupWindow? = null

    //更多筛选弹窗
    var mHouseCluePopupWindow: HouseCluePopupWindow? = null

    /**
     * Request codes are kept distinct so onActivityResult can tell which started activity is
     * returning.
     */
    private val SELECT_DEPARTMENT = 100001
    private val APPLICANT = 100002
    private val DETAILS_HOUSING_LEADS = 1001
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentHouseClueBinding.inflate(inflater, container, false)

        // Scoped to this fragment's ViewModelStore, so the same view model and its state survive
        // view recreation while the fragment lives.
        mViewModel = ViewModelProvider(this)[HouseClueViewModel::class.java]
        // Order matters here. The view model must exist before observeViewModel collects from it,
        // and initAdapter must install the refresh handler before the autoRefresh below starts the
        // first load.
        initData()
        initAdapter()
        initOnClick()
        observeViewModel()

        //下拉刷新
        mBinding.ptrFrameLayout.autoRefresh()
        return mBinding.getRoot()
    }

    private fun initData() {

    }

    private fun initAdapter() {
        // The header serves as both the visible header view and a UI handler, so it follows pull
        // and refresh progress.
        val header = LoadingHeader1(requireContext())
        val ptrFrameLayout = mBinding.ptrFrameLayout
        ptrFrameLayout.setKeepHeaderWhenRefresh(true)
        ptrFrameLayout.setHeaderView(header)
        ptrFrameLayout.addPtrUIHandler(header)
        // Horizontal swipes do not start a pull, so sideways gestures in the content are not taken
        // as a refresh.
        ptrFrameLayout.disableWhenHorizontalMove(true)
        //最短刷新时间
        ptrFrameLayout.setLoadingMinTime(1000)
        //头部收回时间
        ptrFrameLayout.setDurationToCloseHeader(500)
        // Every refresh, whether pulled by hand or started by autoRefresh after a filter change or
        // a returning activity, resets paging and then sends a request.
        ptrFrameLayout.setPtrHandler(object : PtrHandler {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // The page is reset before the request because the collector replaces the list
                // only while page equals "1"; on any other page it appends.
                mHouseClueQueryCondition.initializationPage()
                getClientSourceReport()

            }

            override fun checkCanDoRefresh(
                frame: PtrFrameLayout,
                content: View,
                header: View,
            ): Boolean {
                // Delegates to the library's default check on whether the content can be pulled
                // down.
                return PtrDefaultHandler.checkContentCanBePulledDown(
                    frame, content,
                    header
                )
            }
        })

        mBinding.recyclerView.setLayoutManager(MyLinearLayoutManager(requireContext()))
        // Load-more runs through the helper's trailing adapter. The RecyclerView gets the helper's
        // combined adapter, not mHouseClueAdapter alone.
        mHelper = QuickAdapterHelper.Builder(mHouseClueAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    // page is a string. It is advanced by passing it and "1" to
                    // BigDecimalUtils.add, and the result is stored before the request so the
                    // collector sees the new page.
                    mHouseClueQueryCondition.page =
                        BigDecimalUtils.add(mHouseClueQueryCondition.page, "1")
                    getClientSourceReport()
                }

                // Retry sends the same condition again, so it asks for the page that the failed
                // onLoad had already advanced to.
                override fun onFailRetry() {
                    getClientSourceReport()
                }

                // No load-more runs while a refresh is in progress, so the page reset and a page
                // increment cannot overlap on the shared condition.
                override fun isAllowLoading(): Boolean {
                    return !mBinding.ptrFrameLayout.isRefreshing()
                }
            }).build()
        // Lets load-more start while 2 items are still left before the end of the list.
        mHelper.trailingLoadStateAdapter?.preloadSize = 2
        mBinding.recyclerView.adapter = mHelper.adapter
        // Starts as not-loading with more pages possible, so scrolling can trigger onLoad until
        // the collector reports the end.
        mHelper.trailingLoadState = LoadState.NotLoading(false)
        //添加item动画
        mHouseClueAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
    }

    /**
     * Each filter label toggles. If its text is not selected, a click closes every popup, marks
     * this label and arrow as selected, and opens a fresh popup below liPullDown. If it is already
     * selected, a click only dismisses the popup, and the popup's dismiss callback clears the
     * selection.
     */
    private fun initOnClick() {
        mBinding.apply {
            //业务类型
            liBusinessType.setOnClickListener {
                if (!tvBusinessType.isSelected) {
                    showViewType(tvBusinessType, ivBusinessType)
                    // A new popup replaces the field on each open. showViewType has already
                    // dismissed the previous one, so only one dropdown is open at a time.
                    mDropdownSingleSelectPopupWindow =
                        DropdownSingleSelectPopupWindow(
                            requireContext(),
                            listOf(
                                "不限",
                                "出租",
                                "出售"
                            ),
                            { s: String, i: Int ->
                                if (s == "不限") {
                                    // Choosing "不限" clears the filter to an empty string and
                                    // restores the default label from resources. Any other choice
                                    // is sent as its own text.
                                    mHouseClueQueryCondition.reportSourceType = ""
                                    tvBusinessType.text =
                                        ProjectApp.getApplication().getResources()
                                            .getString(R.string.alivc_common_type)
                                } else {
                                    mHouseClueQueryCondition.reportSourceType = s
                                    tvBusinessType.text = s
                                }
                                // Any choice reloads the list from the first page through
                                // onRefreshBegin.
                                ptrFrameLayout.autoRefresh()
                            },
                            {
                                // Runs whenever the popup is dismissed, by a choice or otherwise,
                                // so the next click on the label opens a dropdown again.
                                tvBusinessType.isSelected = false
                                ivBusinessType.isSelected = false
                            }
                        )
                    mDropdownSingleSelectPopupWindow!!.showAsDropDown(liPullDown)
                } else {
                    mDropdownSingleSelectPopupWindow?.dismiss()
                }
            }
            //审批状态
            liApprovalStatus.setOnClickListener {
                if (!mBinding.tvApprovalStatus.isSelected) {
                    showViewType(tvApprovalStatus, ivApprovalStatus)
                    mDropdownSingleSelectPopupWindow = DropdownSingleSelectPopupWindow(
                        requireContext(),
                        listOf(
                            "不限",
                            "待受理",
                            "已受理",
                            "已录入"
                        ),
                        { s: String, i: Int ->
                            if (s == "不限") {
                                mHouseClueQueryCondition.markStatus = ""
                                tvApprovalStatus.text = ProjectApp.getApplication().getResources()
                                    .getString(R.string.alivc_common_status)
                            } else {
                                // Labels map to status codes. For example, picking "已受理" stores
                                // markStatus "2" and shows "已受理" on the label.
                                when (s) {
                                    "待受理" -> {
                                        mHouseClueQueryCondition.markStatus = 1.toString()
                                    }
                                    "已受理" -> {
                                        mHouseClueQueryCondition.markStatus = 2.toString()
                                    }
                                    "已录入" -> {
                                        mHouseClueQueryCondition.markStatus = 3.toString()
                                    }
                                }
                                tvApprovalStatus.text = s
                            }
                            ptrFrameLayout.autoRefresh()
                        },
                        {
                            tvApprovalStatus.isSelected = false
                            ivApprovalStatus.isSelected = false
                        }
                    )
                    mDropdownSingleSelectPopupWindow!!.showAsDropDown(liPullDown)
                } else {
                    mDropdownSingleSelectPopupWindow?.dismiss()
                }
            }
            //关联状态
            liRelatedDeal.setOnClickListener {
                if (!mBinding.tvRelatedDeal.isSelected) {
                    showViewType(mBinding.tvRelatedDeal, mBinding.ivRelatedDeal)
                    mDropdownSingleSelectPopupWindow = DropdownSingleSelectPopupWindow(
                        requireContext(),
                        listOf(
                            "不限",
                            "未关联",
                            "已关联"
                        ),
                        { s: String, i: Int ->
                            when (s) {
                                "不限" -> {
                                    mHouseClueQueryCondition.currentStatus = ""
                                    tvRelatedDeal.text = ProjectApp.getApplication().getResources()
                                        .getString(R.string.alivc_common_related)
                                }
                                "已关联" -> {
                                    // The value is chosen by the label text, not by the index i:
                                    // "已关联" stores "1" and "未关联" stores "2".
                                    mHouseClueQueryCondition.currentStatus = 1.toString()
                                    tvRelatedDeal.text = s
                                }
                                "未关联" -> {
                                    mHouseClueQueryCondition.currentStatus = 2.toString()
                                    tvRelatedDeal.text = s
                                }
                            }
                            mBinding.ptrFrameLayout.autoRefresh()
                        },
                        {
                            mBinding.tvRelatedDeal.isSelected = false
                            mBinding.ivRelatedDeal.isSelected = false
                        }
                    )
                    mDropdownSingleSelectPopupWindow!!.showAsDropDown(liPullDown)
                } else {
                    mDropdownSingleSelectPopupWindow?.dismiss()
                }
            }
            //更多筛选
            liMore.setOnClickListener {
                if (!mBinding.tvMore.isSelected) {
                    showViewType(mBinding.tvMore, mBinding.ivMore)
                    // The popup is given the shared condition instance. The department and agent
                    // pickers return through onActivityResult, which writes the choice into that
                    // condition and calls setPersonnel on this popup.
                    mHouseCluePopupWindow = HouseCluePopupWindow(
                        mHouseClueQueryCondition,
                        parentFragmentManager,
                        requireContext(),
                        {
                            //跳转部门
                            startActivityForResult(
                                Intent(
                                    requireContext(),
                                    DepartmentActivity::class.java
                                ), SELECT_DEPARTMENT

                            )
                        }, {
                            //跳转经纪人
                            val ids = ArrayList<String>()
                            // The agent picker receives the chosen department id as a one-element
                            // list under "org_id", or an empty list when no department is set.
                            if (!TextUtils.isEmpty(mHouseClueQueryCondition.orgId)) {
                                ids.add(mHouseClueQueryCondition.orgId)
                            }
                            val intent = Intent(
                                requireContext(),
                                DepartmentAgentActivity::class.java
                            )
                            intent.putStringArrayListExtra("org_id", ids)
                            startActivityForResult(intent, APPLICANT)
                        }, {
                            // Reset is delegated to the condition, passing the same "keywords"
                            // value the condition was built with.
                            mHouseClueQueryCondition.resetPersonalInformation("keywords")
                        }, {
                            //确定
                            mBinding.ptrFrameLayout.autoRefresh()
                        }, {
                            mBinding.tvMore.isSelected = false
                            mBinding.ivMore.isSelected = false
                        })
                    mHouseCluePopupWindow!!.showAsDropDown(liPullDown)
                } else {
                    mHouseCluePopupWindow?.dismiss()
                }
            }
        }

        // Opens the clicked item's details by its id. Returning from that screen with the
        // DETAILS_HOUSING_LEADS code reloads the list.
        mHouseClueAdapter.setOnItemClickListener { adapter, view, position ->
            startActivityForResult(
                Intent(
                    requireContext(),
                    DetailsHousingLeadsActivity::class.java
                ).putExtra("id", mHouseClueAdapter.items[position].id), DETAILS_HOUSING_LEADS
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results are read only when data is present, so a picker that returns no data
        // changes nothing.
        data?.apply {
            //部门选择
            if (requestCode == SELECT_DEPARTMENT) {
                val orgName = getStringExtra("org_name")
                val orgId = getStringExtra("org_id")
                // Both values are required. Picking a department clears the selected name and id
                // so an agent from another department is not kept.
                if (!TextUtils.isEmpty(orgName)
                    && !TextUtils.isEmpty(orgId)
                ) {
                    mHouseClueQueryCondition.orgName = orgName ?: ""
                    mHouseClueQueryCondition.orgId = orgId ?: ""
                    mHouseClueQueryCondition.name = ""
                    mHouseClueQueryCondition.id = ""
                    // Updates the more-filters popup if one has been created; otherwise nothing is
                    // updated.
                    mHouseCluePopupWindow?.setPersonnel(mHouseClueQueryCondition)
                }
            } else if (requestCode == APPLICANT) {
                //经纪人
                val id = getStringExtra("id")
                val name = getStringExtra("name")
                val orgId = getStringExtra("org_id")
                val orgName = getStringExtra("org_name")
                // An agent result must carry all four values. It then overwrites the department as
                // well, so name, id and department come from the same result.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(id)
                    && !TextUtils.isEmpty(orgId) && !TextUtils.isEmpty(orgName)
                ) {
                    mHouseClueQueryCondition.orgName = orgName ?: ""
                    mHouseClueQueryCondition.orgId = orgId ?: ""
                    mHouseClueQueryCondition.name = name ?: ""
                    mHouseClueQueryCondition.id = id ?: ""
                    mHouseCluePopupWindow?.setPersonnel(mHouseClueQueryCondition)
                }
            }
        }
        // This check sits outside data?.apply, so the list reloads after the details screen even
        // when it returns no data.
        if (requestCode == DETAILS_HOUSING_LEADS) {
            mBinding.ptrFrameLayout.autoRefresh()
        }
    }

    /**
     * Makes one label and arrow pair the only selected pair. showViewType() first closes all
     * popups and clears every pair, then this pair is marked. Exceptions are logged, not thrown.
     */
    private fun showViewType(
        tvView: TextView,
        ivView: ImageView,
    ) {
        try {
            showViewType()
            tvView.setSelected(true)
            ivView.setSelected(true)
        } catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }


    /**
     * Dismisses both popup kinds and clears the selected state of all four label and arrow pairs.
     * Any exception is logged through PrintStackTraceUtil.
     */
    fun showViewType() {
        try {
            //关闭单选下拉框
            mDropdownSingleSelectPopupWindow?.dismiss()
            //关闭其他的选择框
            mHouseCluePopupWindow?.dismiss()
            //业务类型
            mBinding.tvBusinessType.isSelected = false
            mBinding.ivBusinessType.isSelected = false
            //审批状态
            mBinding.tvApprovalStatus.isSelected = false
            mBinding.ivApprovalStatus.isSelected = false
            //关联状态
            mBinding.tvRelatedDeal.isSelected = false
            mBinding.ivRelatedDeal.isSelected = false
            //更多筛选
            mBinding.tvMore.isSelected = false
            mBinding.ivMore.isSelected = false
        } catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }

    /**
     * Sends the current condition as a GetClientSourceReport intent from the fragment's
     * lifecycleScope. The answer arrives later as state, not as a return value.
     */
    private fun getClientSourceReport() {
        lifecycleScope.launch {
            mViewModel.intent.send(HouseClueIntent.GetClientSourceReport(mHouseClueQueryCondition))
        }
    }

    /**
     * The collector receives this fragment so it can update the fragment's views and list for each
     * state.
     */
    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view's lifecycle, so it ends when the view is destroyed.
            mViewModel.getState().collect(HouseClueStateCollector(this@HouseClueFragment))
        }
    }

}
