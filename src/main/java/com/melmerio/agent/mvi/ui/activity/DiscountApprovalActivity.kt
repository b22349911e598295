/*
 * This activity shows a paged, filterable list of discount approval requests. A pull-to-refresh or
 * load-more event edits the one shared query condition and sends a list intent to the view model.
 * A single state collector turns the results into list updates, placeholder visibility and
 * trailing load states. The filter dropdowns and the "more" popup also edit that condition, and
 * they trigger a refresh when a choice is confirmed. The application settings arrive through the
 * same collector and must be present before the start button or the business-type and
 * approval-status filters can act.
 */
package com.melmerio.agent.mvi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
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
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.DepartmentActivity
import com.melmerio.agent.activity.DepartmentAgentActivity
import com.melmerio.agent.databinding.ActivityDiscountApprovalBinding
import com.melmerio.agent.entity.DiscountApprovalQueryCondition
import com.melmerio.agent.mvi.intent.DiscountApprovalIntent
import com.melmerio.agent.mvi.model.GetApplySettingModel
import com.melmerio.agent.mvi.state.DiscountApprovalState
import com.melmerio.agent.mvi.ui.adapter.DiscountApprovalAdapter
import com.melmerio.agent.mvi.ui.view.DiscounApprovalPopupWindow
import com.melmerio.agent.mvi.ui.view.DropdownSingleSelectPopupWindow
import com.melmerio.agent.mvi.viewModel.DiscountApprovalViewModel
import com.melmerio.agent.utils.BigDecimalUtils
import com.melmerio.agent.utils.MyLinearLayoutManager
import com.melmerio.agent.utils.PrintStackTraceUtil
import com.melmerio.agent.widget.LoadingHeader1
import com.melmerio.agent.widget.refresh.PtrDefaultHandler
import com.melmerio.agent.widget.refresh.PtrFrameLayout
import com.melmerio.agent.widget.refresh.PtrHandler

import java.io.Serializable

import kotlinx.coroutines.launch

/**
 * The class-wide suppression covers the deprecated startActivityForResult and onActivityResult
 * pair that the pickers and the initiate screen rely on.
 */
@Suppress("DEPRECATION")
class DiscountApprovalActivity: BaseActivity() {

    /**
     * Inflated first in onCreate; every later init step reads views through it.
     */
    private lateinit var mBinding: ActivityDiscountApprovalBinding

    private lateinit var mViewModel: DiscountApprovalViewModel

    /**
     * Created with the activity so that initAdapter can wrap this same instance in the helper that
     * the RecyclerView actually displays.
     */
    private val mDiscountApprovalAdapter = DiscountApprovalAdapter()

    private var currentPage = 1

    /**
     * Request codes; onActivityResult tells the department picker, applicant picker and initiate
     * screen apart only by these values.
     */
    private val SELECT_DEPARTMENT = 100001
    private val APPLICANT = 100002

    private val INITIATE_DISCOUNT_APPROVAL = 100005

    /**
     * The one mutable filter and paging object: dropdowns, the more popup, picker results and
     * every list request read or write it.
     */
    val mDiscountApprovalQueryCondition = DiscountApprovalQueryCondition("apply")

    private lateinit var mHelper: QuickAdapterHelper

    /**
     * Only the latest popup of each kind is kept; showViewType dismisses both before any new one
     * opens.
     */
    var mDiscounApprovalPopupWindow: DiscounApprovalPopupWindow? = null

    /**
     * Reused by the business-type, approval-status and related-deal filters, so it always refers
     * to whichever dropdown was opened last.
     */
    var mDropdownSingleSelectPopupWindow: DropdownSingleSelectPopupWindow? = null

    /**
     * Stays null until a GetApplySettingSuccess state arrives; handlers that need it request the
     * settings again instead of proceeding.
     */
    var mGetApplySettingModel: GetApplySettingModel? = null

    /**
     * The order matters: the view model must exist before observeViewModel collects from it, and
     * initAdapter must install the refresh handler before autoRefresh fires it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDiscountApprovalBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mViewModel = ViewModelProvider(this)[DiscountApprovalViewModel::class.java]
        initData()
        addWaterMark()
        initAdapter()
        initOnClick()
        observeViewModel()
        getApplySetting()
        // Starting a refresh runs onRefreshBegin, which loads the first page without a manual
        // pull.
        mBinding.ptrFrameLayout.autoRefresh()
    }

    private fun initData() {
        mBinding.commonTitle.title.text = resources.getString(R.string.alivc_common_commission_preset)
        mBinding.commonTitle.right.text = resources.getString(R.string.alivc_common_start)
    }

    private fun initAdapter() {
        val mPtrFrameLayout = mBinding.ptrFrameLayout;
        val header = LoadingHeader1(this)
        mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.disableWhenHorizontalMove(true);
        mPtrFrameLayout.setPtrHandler(object : PtrHandler {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                // The observer replaces the list only when the page equals "1" and appends
                // otherwise, so a refresh needs the page reset before it requests.
                mDiscountApprovalQueryCondition.initializationPage()
                getApplyList()
            }

            override fun checkCanDoRefresh(
                frame: PtrFrameLayout,
                content: View,
                header: View
            ): Boolean {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // Only the helper's adapter is attached below; it adds the trailing load-more footer
        // around the item adapter.
        mBinding.recyclerView.layoutManager = MyLinearLayoutManager(this)
        mHelper = QuickAdapterHelper
            .Builder(mDiscountApprovalAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onFailRetry() {
                    getApplyList()
                }

                override fun isAllowLoading(): Boolean {
                    // Blocks load-more while a pull refresh runs, so a page increment cannot
                    // interleave with the reset in onRefreshBegin.
                    return !mBinding.ptrFrameLayout.isRefreshing
                }

                override fun onLoad() {
                    // The page is kept as a string; the sum of the current page and "1" becomes
                    // the page that getApplyList requests next.
                    mDiscountApprovalQueryCondition.page = BigDecimalUtils.add(mDiscountApprovalQueryCondition.page, "1")
                    getApplyList()
                }
            })
            .build()
        // The library asks for the next page once the list is within two items of its end.
        mHelper.trailingLoadStateAdapter?.preloadSize = 2
        mBinding.recyclerView.adapter = mHelper.adapter
        // NotLoading(false) marks the end as not reached yet, which leaves load-more enabled until
        // the first result decides otherwise.
        mHelper.trailingLoadState = LoadState.NotLoading(false)
        mDiscountApprovalAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
    }

    private fun initOnClick() {
        mBinding.commonTitle.back.setOnClickListener {
            finish()
        }

        mBinding.commonTitle.right.setOnClickListener {
            // Without settings the tap only re-requests them; the button itself is made visible
            // only after settings with can_add true arrive.
            if (mGetApplySettingModel == null) {
                getApplySetting()
            } else {
                val intent = Intent(this@DiscountApprovalActivity, InitiateDiscountApprovalActivity::class.java)
                intent.putExtra("applySetting", mGetApplySettingModel as Serializable)
                // A successful return with no result data is caught in onActivityResult and
                // refreshes the list.
                startActivityForResult(intent, INITIATE_DISCOUNT_APPROVAL)
            }
        }

        mBinding.liBusinessType.setOnClickListener {view ->
            if (mGetApplySettingModel == null) {
                getApplySetting()
                return@setOnClickListener
            }
            // A selected label marks this filter's dropdown as open, so a second tap closes it
            // rather than opening another.
            if (mBinding.tvBusinessType.isSelected) {
                // Without an open popup, the settings are requested again
                mDropdownSingleSelectPopupWindow?.dismiss() ?: getApplySetting()
            } else {
                // Closes any other popup and clears the other labels before this filter is marked
                // as open.
                showViewType(mBinding.tvBusinessType, mBinding.ivBusinessType)
                // The options are the settings' bargain_types; the null check above ensures the
                // model exists at this point.
                mDropdownSingleSelectPopupWindow = DropdownSingleSelectPopupWindow(
                    this@DiscountApprovalActivity, mGetApplySettingModel!!.bargain_types, { data, position ->
                        if (data == "不限") {
                            mDiscountApprovalQueryCondition.bargainType = ""
                            mBinding.tvBusinessType.text = ProjectApp.getApplication().getResources()
                                .getString(R.string.alivc_common_business_type)
                        } else {
                            mDiscountApprovalQueryCondition.bargainType = data
                            mBinding.tvBusinessType.text = mDiscountApprovalQueryCondition.bargainType
                        }
                        // The refresh resets paging and reloads with the new bargainType.
                        mBinding.ptrFrameLayout.autoRefresh()
                    }, {
                        // The dismiss callback clears the selection, so the next tap on the label
                        // opens the dropdown again.
                        mBinding.tvBusinessType.isSelected = false
                        mBinding.ivBusinessType.isSelected = false
                    }
                )
                mDropdownSingleSelectPopupWindow?.showAsDropDown(mBinding.liPullDown)
            }
        }


        mBinding.liApprovalStatus.setOnClickListener { view ->
            if (mGetApplySettingModel == null) {
                getApplySetting()
                return@setOnClickListener
            }
            if (mBinding.tvApprovalStatus.isSelected) {
                // Without an open popup, the settings are requested again
                mDropdownSingleSelectPopupWindow?.dismiss() ?: getApplySetting()
            } else {
                showViewType(mBinding.tvApprovalStatus, mBinding.ivApprovalStatus)
                mDropdownSingleSelectPopupWindow = DropdownSingleSelectPopupWindow(
                    this@DiscountApprovalActivity, mGetApplySettingModel!!.approve_statuses, { data, position ->
                        if (data == "不限") {
                            mDiscountApprovalQueryCondition.status = ""
                            mBinding.tvApprovalStatus.text = ProjectApp.getApplication().getResources()
                                .getString(R.string.alivc_common_approval_status)
                        } else {
                            mDiscountApprovalQueryCondition.status = data
                            mBinding.tvApprovalStatus.text = mDiscountApprovalQueryCondition.status
                        }
                        mBinding.ptrFrameLayout.autoRefresh()
                    }, {
                        mBinding.tvApprovalStatus.isSelected = false
                        mBinding.ivApprovalStatus.isSelected = false
                    }
                )
                mDropdownSingleSelectPopupWindow?.showAsDropDown(mBinding.liPullDown)
            }
        }

        // This filter uses a fixed option list and does not depend on the settings being loaded.
        mBinding.liRelatedDeal.setOnClickListener { view ->
            if (mBinding.tvRelatedDeal.isSelected) {
                mDropdownSingleSelectPopupWindow?.dismiss()
            } else {
                showViewType(mBinding.tvRelatedDeal, mBinding.ivRelatedDeal)
                mDropdownSingleSelectPopupWindow = DropdownSingleSelectPopupWindow(
                    this@DiscountApprovalActivity, listOf("不限", "未关联",  "已关联"), { data, position ->
                        when (data) {
                            "不限" -> {
                                mDiscountApprovalQueryCondition.isRelation = ""
                                mBinding.tvRelatedDeal.text = ProjectApp.getApplication().getResources()
                                    .getString(R.string.alivc_common_related_deal)
                            }
                            "未关联" -> {
                                mDiscountApprovalQueryCondition.isRelation = "2"
                                mBinding.tvRelatedDeal.text = "未关联"
                            }
                            "已关联" -> {
                                mDiscountApprovalQueryCondition.isRelation = "1"
                                mBinding.tvRelatedDeal.text = "已关联"
                            }
                        }
                        mBinding.ptrFrameLayout.autoRefresh()
                    }, {
                        mBinding.tvRelatedDeal.isSelected = false
                        mBinding.ivRelatedDeal.isSelected = false
                    }
                )
                mDropdownSingleSelectPopupWindow?.showAsDropDown(mBinding.liPullDown)
            }
        }

        mBinding.liMore.setOnClickListener { view ->
            if (mBinding.tvMore.isSelected) {
                mDiscounApprovalPopupWindow?.dismiss()
            } else {
                showViewType(mBinding.tvMore, mBinding.ivMore)

                // The popup receives the shared condition itself, and its callbacks open pickers,
                // reset fields or apply a confirmed choice.
                mDiscounApprovalPopupWindow = DiscounApprovalPopupWindow(
                    mDiscountApprovalQueryCondition, this@DiscountApprovalActivity.supportFragmentManager,
                    this@DiscountApprovalActivity, {
                        // selectDepartment
                        val intent = Intent(this@DiscountApprovalActivity, DepartmentActivity::class.java)
                        // The picked department comes back through onActivityResult under
                        // SELECT_DEPARTMENT.
                        startActivityForResult(intent, SELECT_DEPARTMENT)
                    }, {
                        // applicantSelection
                        val orgIds = ArrayList<String>()
                        // The applicant picker gets an empty list when no department is chosen, or
                        // a single-item list holding the current orgId.
                        if (!TextUtils.isEmpty(mDiscountApprovalQueryCondition.orgId)) {
                            orgIds.add(mDiscountApprovalQueryCondition.orgId)
                        }
                        val intent = Intent(this@DiscountApprovalActivity, DepartmentAgentActivity::class.java)
                        intent.putStringArrayListExtra("org_id", orgIds)
                        startActivityForResult(intent, APPLICANT)
                    }, {
                        // reset
                        mDiscountApprovalQueryCondition.resetPersonalInformation()
                    }, {
                        // confirm
                        mDiscountApprovalQueryCondition.discounApprovalPopupWindowEntity = it
                        mBinding.ptrFrameLayout.autoRefresh()
                    }
                )  {
                    mBinding.tvMore.isSelected = false
                    mBinding.ivMore.isSelected = false
                }

                mDiscounApprovalPopupWindow?.showAsDropDown(mBinding.liPullDown);
            }
        }

        mDiscountApprovalAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this@DiscountApprovalActivity, DetailsDiscountApprovalActivity::class.java)
            // The position indexes the item adapter's own items, so the helper's footer does not
            // shift it.
            intent.putExtra("id", mDiscountApprovalAdapter.items[position].id)
            startActivity(intent)
        }

    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This check runs before the general null-data return, because a successful initiate
        // result arrives without data.
        if (data == null && requestCode == INITIATE_DISCOUNT_APPROVAL && resultCode == RESULT_OK) {
            mBinding.ptrFrameLayout.autoRefresh()
            return
        }
        if (data == null) return
        if (requestCode == SELECT_DEPARTMENT) {
            val selectedName = data.getStringExtra("org_name")
            val selectedOrdId = data.getStringExtra("org_id")
            // Both name and id are required; if either is empty, the condition is left unchanged.
            if (TextUtils.isEmpty(selectedName) || TextUtils.isEmpty(selectedOrdId)) return
            mDiscountApprovalQueryCondition.orgName = selectedName ?: ""
            mDiscountApprovalQueryCondition.orgId = selectedOrdId ?: ""
            // Choosing a new department clears the applicant name and id, so the filter no longer
            // names a person picked under the previous department.
            mDiscountApprovalQueryCondition.name = ""
            mDiscountApprovalQueryCondition.id = ""
            // Only the open popup's display is updated; the list reloads when the user confirms in
            // the popup.
            mDiscounApprovalPopupWindow?.setPersonnel(mDiscountApprovalQueryCondition)
        } else if (requestCode == APPLICANT) {
            val selectedId = data.getStringExtra("id")
            val selectedName = data.getStringExtra("name")
            val selectedOrdId = data.getStringExtra("org_id")
            val selectedOrdName = data.getStringExtra("org_name")
            // All four extras are required; if one is missing, the whole selection is ignored.
            if (
                TextUtils.isEmpty(selectedName) || TextUtils.isEmpty(selectedId) ||
                TextUtils.isEmpty(selectedOrdId) || TextUtils.isEmpty(selectedOrdName)
            ) return
            // The applicant's department overwrites the department filter, so department and
            // person always match.
            mDiscountApprovalQueryCondition.orgName = selectedOrdName ?: ""
            mDiscountApprovalQueryCondition.orgId = selectedOrdId ?: ""
            mDiscountApprovalQueryCondition.name = selectedName ?: ""
            mDiscountApprovalQueryCondition.id = selectedId ?: ""
            mDiscounApprovalPopupWindow?.setPersonnel(mDiscountApprovalQueryCondition)
        }
    }

    /**
     * Sending to the view model's channel suspends, so it runs in a coroutine tied to the activity
     * lifecycle.
     */
    private fun getApplyList() {
        lifecycleScope.launch{
            mViewModel.intent.send(
                DiscountApprovalIntent.GetApplyList(
                    mDiscountApprovalQueryCondition
                )
            )
        }
    }

    private fun getApplySetting() {
        lifecycleScope.launch {
            mViewModel.intent.send(DiscountApprovalIntent.GetApplySetting)
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection lasts as long as the activity's lifecycle scope. Each result branch ends
            // the pull-refresh header so it cannot stay visible.
            mViewModel.getState().collect { state ->
                when (state) {
                    is DiscountApprovalState.GetApplySettingSuccess -> {
                        mBinding.ptrFrameLayout.refreshComplete()
                        mGetApplySettingModel = state.getApplySettingModel
                        // The start button is only ever shown here and never hidden; with can_add
                        // false or missing it keeps its layout visibility.
                        if (mGetApplySettingModel?.can_add == true) {
                            mBinding.commonTitle.right.visibility = View.VISIBLE
                        }
                    }

                    is DiscountApprovalState.GetApplyListSuccess -> {
                        mBinding.ptrFrameLayout.refreshComplete()
                        // For example, a first page of 10 items replaces the list and leaves
                        // load-more open. A third page of 4 items is appended and then marks the
                        // end.
                        if (state.getApplyListModel.data.size > 0) {
                            mBinding.liDefault.visibility = View.GONE
                            if (mDiscountApprovalQueryCondition.page == "1") {
                                mDiscountApprovalAdapter.submitList(state.getApplyListModel.data)
                            } else {
                                mDiscountApprovalAdapter.addAll(state.getApplyListModel.data)
                            }

                            // Only a full page of 10 items allows loading more
                            if (state.getApplyListModel.data.size != 10) {
                                mHelper.trailingLoadState = LoadState.NotLoading(true)
                            } else {
                                mHelper.trailingLoadState = LoadState.NotLoading(false)
                            }
                        } else {
                            // An empty later page keeps the rows already shown and only ends
                            // pagination; an empty first page clears the list and shows the
                            // placeholder.
                            if (mDiscountApprovalQueryCondition.page == "1") {
                                mDiscountApprovalAdapter.submitList(state.getApplyListModel.data)
                                mBinding.liDefault.visibility = View.VISIBLE
                            }
                            mHelper.trailingLoadState = LoadState.NotLoading(true)
                        }
                    }
                    is DiscountApprovalState.Error -> {
                        // After an error on the first page the list is emptied, the placeholder is
                        // shown and the trailing state is left open. A later page's error shows the
                        // retry footer, which asks for the same page again.
                        if (mDiscountApprovalQueryCondition.page == "1") {
                            mDiscountApprovalAdapter.submitList(emptyList())
                            mBinding.liDefault.visibility = View.VISIBLE
                        }
                        mBinding.ptrFrameLayout.refreshComplete()
                        // On page "1" the error is not shown in the footer, so a new pull refresh
                        // is the way to retry.
                        mHelper.trailingLoadState = if (mDiscountApprovalQueryCondition.page == "1") LoadState.NotLoading(false) else LoadState.Error(Throwable(state.error))
                        AlertToast(state.error)
                    }
                    is DiscountApprovalState.Idle -> {}
                    is DiscountApprovalState.Loading -> {

                    }
                }
            }
        }
    }

    /**
     * Resets all four label and arrow pairs before selecting the given pair, so at most one filter
     * looks open. Any exception is only logged, which can leave the selection partly applied.
     */
    private fun showViewType(view: TextView, imageView: ImageView) {
        try {
            mDropdownSingleSelectPopupWindow?.dismiss()
            mDiscounApprovalPopupWindow?.dismiss()
            mBinding.tvBusinessType.isSelected = false
            mBinding.ivBusinessType.isSelected = false
            mBinding.tvApprovalStatus.isSelected = false
            mBinding.ivApprovalStatus.isSelected = false
            mBinding.tvRelatedDeal.isSelected = false
            mBinding.ivRelatedDeal.isSelected = false
            mBinding.tvMore.isSelected = false
            mBinding.ivMore.isSelected = false
            view.isSelected = true
            imageView.isSelected = true
        } catch (e: Exception) {
            PrintStackTraceUtil.printStackTrace(e)
        }
    }
}
