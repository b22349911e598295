/*
 * Shows one return order, identified by the "id" intent extra, and lets the user delete it, create
 * or view its release contract, submit it for approval and open its approval details. onCreate
 * sets up the binding, ViewModel, adapters and click handlers, starts collecting the ViewModel
 * state, and only then sends the first detail request. Every action is sent as an intent to the
 * ViewModel from lifecycleScope, and every result arrives through the single state collector in
 * observeViewModel. A successful detail load is stored in mGetAppBargainBackDetailModel, and
 * upViewDate fills the text fields and lists and shows only the buttons named in the model's
 * actions list.
 */
package com.melmerio.agent.mvi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.activity.dzht.ElandActivity
import com.melmerio.agent.activity.dzht.ElandActivitys
import com.melmerio.agent.activity.dzht.ReturnOrderContractActivity
import com.melmerio.agent.comminUI.MyGridLayoutManager
import com.melmerio.agent.databinding.ActivityReturnOrderDatailsBinding
import com.melmerio.agent.mvi.intent.ReturnOrderDetailsIntent
import com.melmerio.agent.mvi.model.GetAppBargainBackDetailModel
import com.melmerio.agent.mvi.ui.adapter.LetterDetailsAdapter
import com.melmerio.agent.mvi.ui.adapter.ReturnOrderDetailsCostAdapter
import com.melmerio.agent.mvi.ui.adapter.ReturnOrderDetailsDetailAdapter
import com.melmerio.agent.mvi.ui.dialog.ReturnOrderDetailsMoreDialog
import com.melmerio.agent.mvi.ui.dialog.SecondaryConfirmationDialog
import com.melmerio.agent.mvi.viewModel.ReturnOrderDetailsViewModel
import com.melmerio.agent.mvi.state.ReturnOrderDetailsState
import com.melmerio.agent.utils.MyLinearLayoutManager
import kotlinx.coroutines.launch

/**
 * 退单详情
 */
class ReturnOrderDetailsActivity : BaseActivity() {

    /**
     * Both lateinit fields are assigned in onCreate, so touching them from a field initializer or
     * before onCreate throws.
     */
    private lateinit var mBinding: ActivityReturnOrderDatailsBinding
    private lateinit var mViewModel: ReturnOrderDetailsViewModel

    /**
     * The adapters are created with the activity but only attached to their RecyclerViews in
     * initAdapter.
     */
    private val mReturnOrderDetailsCostAdapter = ReturnOrderDetailsCostAdapter()
    private val mReturnOrderDetailsDetailAdapter = ReturnOrderDetailsDetailAdapter()
    private val mLetterDetailsAdapter = LetterDetailsAdapter()

    /**
     * Order id passed unchanged to every detail, delete, submit and document request.
     */
    var mId = ""
    /**
     * Request code for the contract screen, matched again in onActivityResult.
     */
    private var COLLECTION_LETTER = 1001
    /**
     * Null until the first detail success, so handlers that read it must check it first.
     */
    var mGetAppBargainBackDetailModel: GetAppBargainBackDetailModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, which is still sent to the first detail
        // request.
        mId = intent.getStringExtra("id") ?: ""

        mBinding = ActivityReturnOrderDatailsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mViewModel = ViewModelProvider(this)[ReturnOrderDetailsViewModel::class.java]

        initData()
        addWaterMark()
        // The adapters are attached before observation starts, so upViewDate can submit lists as
        // soon as details arrive.
        initAdapter()
        initOnClick()
        observeViewModel()

        getAppBargainBackDetail(mId)
    }

    private fun initData() {

        mBinding.commonTitle.title.text = resources.getString(R.string.alivc_common_refund_details)
    }

    private fun initAdapter() {

        mBinding.costRecyclerView.layoutManager = MyLinearLayoutManager(this)
        mReturnOrderDetailsCostAdapter
            .setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
        mBinding.costRecyclerView.isNestedScrollingEnabled = false
        mBinding.costRecyclerView.adapter = mReturnOrderDetailsCostAdapter

        mBinding.refundDetailRecyclerView.layoutManager = MyLinearLayoutManager(this)
        mReturnOrderDetailsDetailAdapter
            .setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
        mBinding.refundDetailRecyclerView.isNestedScrollingEnabled = false
        mBinding.refundDetailRecyclerView.adapter = mReturnOrderDetailsDetailAdapter

        // Attachment thumbnails are laid out in a grid of four columns.
        mBinding.attachmentRecyclerView.layoutManager = MyGridLayoutManager(this, 4)
        mBinding.attachmentRecyclerView.adapter = mLetterDetailsAdapter
        mBinding.attachmentRecyclerView.isNestedScrollingEnabled = false
        mLetterDetailsAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)

    }

    private fun initOnClick() {

        mBinding.commonTitle.back.setOnClickListener {
            finish()
        }
        // Deleting takes two steps: the More dialog's callback opens a confirmation dialog, and
        // only its confirm callback sends the delete request.
        mBinding.liMore.setOnClickListener {
            ReturnOrderDetailsMoreDialog {
                SecondaryConfirmationDialog(
                    "是否确认要删除该退单记录？",
                    "删除后不可恢复，请谨慎操作！"
                ) {
                    deleteAppBargainBack(mId)
                }.show(
                    supportFragmentManager,
                    SecondaryConfirmationDialog::class.java.name
                )
            }.show(
                supportFragmentManager,
                ReturnOrderDetailsMoreDialog::class.java.name
            )

        }
        // The contract screen gets type "其他" and the order id, and its RESULT_OK triggers a detail
        // reload in onActivityResult.
        mBinding.tvReleaseContract.setOnClickListener {
            startActivityForResult(
                Intent(this, ReturnOrderContractActivity::class.java)
                    .putExtra("type", "其他")
                    .putExtra("id", mId),
                COLLECTION_LETTER
            )
        }
        // Only requests the document URL; the web page is opened later by the collector on
        // GetAppBargainBackDocumentUrlSuccess.
        mBinding.tvViewReleaseContract.setOnClickListener {
            getAppBargainBackDocumentUrl(mId)
        }
        // The confirmation has an empty second message, and a successful submit is followed by a
        // detail reload so the action buttons update.
        mBinding.tvSubmitApproval.setOnClickListener {
            SecondaryConfirmationDialog(
                "确认提交该退单审批吗？",
                ""
            ) {
                launchAppBargainBack(mId)
            }.show(
                supportFragmentManager,
                SecondaryConfirmationDialog::class.java.name
            )
        }
        mBinding.tvApprovalDetail.setOnClickListener {
            // Does nothing until details have loaded at least once.
            if (mGetAppBargainBackDetailModel != null) {
                val intent = Intent(mContext, ElandActivitys::class.java)
                intent.putExtra("url", mGetAppBargainBackDetailModel!!.approve_detail_url)
                startActivity(intent)
            }
        }

        // The viewer receives every attachment URL plus the tapped position i, so it can open on
        // the image that was tapped.
        mLetterDetailsAdapter.setOnItemClickListener { adapter, view, i ->
            val intent = Intent(mContext, KeyImgActivty::class.java)
            intent.putStringArrayListExtra(
                "url",
                mLetterDetailsAdapter.items as ArrayList<String>
            )
            intent.putExtra("pos", i)
            startActivity(intent)
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed contract screen leaves the shown details as they are; only
        // RESULT_OK reloads them.
        if (requestCode == COLLECTION_LETTER && resultCode == RESULT_OK) {
            getAppBargainBackDetail(mId)
        }
    }

    /**
     * 删除退单
     */
    private fun deleteAppBargainBack(backId: String) {
        // send is called inside a coroutine on lifecycleScope, so it runs on the activity's
        // lifecycle and is cancelled with it.
        lifecycleScope.launch {
            mViewModel.intent.send(ReturnOrderDetailsIntent.DeleteAppBargainBack(backId))
        }
    }

    /**
     * 提交退单审批
     */
    private fun launchAppBargainBack(id: String) {
        lifecycleScope.launch {
            mViewModel.intent.send(ReturnOrderDetailsIntent.LaunchAppBargainBack(id))
        }
    }

    /**
     * 获取解除合同文档地址
     */
    private fun getAppBargainBackDocumentUrl(id: String) {
        lifecycleScope.launch {
            mViewModel.intent.send(ReturnOrderDetailsIntent.GetAppBargainBackDocumentUrl(id))
        }
    }

    /**
     * 获取退单详情
     */
    fun getAppBargainBackDetail(id: String) {
        lifecycleScope.launch {
            mViewModel.intent.send(ReturnOrderDetailsIntent.GetAppBargainBackDetail(id))
        }
    }

    /**
     * 观察ViewModel的状态变化
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            // One collector lives for the activity's lifetime; Loading shows the progress dialog,
            // and every success or error state hides it before reacting.
            mViewModel.state.collect {
                when (it) {
                    is ReturnOrderDetailsState.Idle -> {
                        //空闲状态
                    }
                    is ReturnOrderDetailsState.DeleteAppBargainBackSuccess -> {
                        hideProgressDialog()
                        AlertToast("删除退单成功")
                        // RESULT_OK tells the calling screen that the order was deleted before
                        // this one closes.
                        setResult(RESULT_OK)
                        finish()
                    }
                    is ReturnOrderDetailsState.GetAppBargainBackDetailSuccess -> {
                        hideProgressDialog()
                        mGetAppBargainBackDetailModel = it.getAppBargainBackDetailModel
                        upViewDate()
                    }
                    is ReturnOrderDetailsState.GetAppBargainBackDocumentUrlSuccess -> {
                        hideProgressDialog()
                        val intent = Intent(mContext, ElandActivity::class.java)
                        intent.putExtra("url", it.url)
                        startActivity(intent)
                    }
                    is ReturnOrderDetailsState.LaunchAppBargainBackSuccess -> {
                        hideProgressDialog()
                        AlertToast("提交审批成功")
                        // Reloading after a successful submit refreshes the actions list, which
                        // decides which buttons stay visible.
                        getAppBargainBackDetail(mId)
                    }
                    is ReturnOrderDetailsState.Error -> {
                        hideProgressDialog()
                        AlertToast(it.error)
                    }
                    is ReturnOrderDetailsState.Loading -> {
                        showProgressDialog()
                    }
                }
            }
        }
    }


    /**
     * Copies the loaded model into the views; a null model leaves the screen untouched, and null
     * text fields are shown as empty strings.
     */
    fun upViewDate() {
        if (mGetAppBargainBackDetailModel != null) {
            mBinding.tvTransactionNumber.text =
                mGetAppBargainBackDetailModel!!.bargain_id ?: ""
            mBinding.tvContractNumber.text =
                mGetAppBargainBackDetailModel!!.agreement_no ?: ""
            mBinding.tvAmountReceivable.text =
                mGetAppBargainBackDetailModel!!.receivable_commission ?: ""
            mBinding.tvFundsReceived.text =
                mGetAppBargainBackDetailModel!!.flow_receipts ?: ""
            mBinding.tvReasonRelease.text =
                mGetAppBargainBackDetailModel!!.charge_back_reason ?: ""
            mBinding.tvReleaseMethod.text =
                mGetAppBargainBackDetailModel!!.charge_back_method_name ?: ""
            mBinding.tvReturnDate.text =
                mGetAppBargainBackDetailModel!!.charge_back_date ?: ""
            mBinding.tvReasons.text =
                mGetAppBargainBackDetailModel!!.remark ?: ""

            // A null or empty fee or assigner list leaves that adapter's current items in place
            // rather than clearing them.
            if (mGetAppBargainBackDetailModel!!.refund_fees != null && mGetAppBargainBackDetailModel!!.refund_fees.isNotEmpty()) {
                mReturnOrderDetailsCostAdapter.submitList(mGetAppBargainBackDetailModel!!.refund_fees)
            }
            if (mGetAppBargainBackDetailModel!!.assigners != null && mGetAppBargainBackDetailModel!!.assigners.isNotEmpty()) {
                mReturnOrderDetailsDetailAdapter.submitList(mGetAppBargainBackDetailModel!!.assigners)
            }

            // Each image DTO is reduced to its url; for example, two DTOs produce a two-string
            // list, and the "no attachment" text is swapped for the grid.
            if (mGetAppBargainBackDetailModel!!.img_url != null && mGetAppBargainBackDetailModel!!.img_url.isNotEmpty()) {
                val list: ArrayList<String> = arrayListOf()
                for (imgUrlDto in mGetAppBargainBackDetailModel!!.img_url) {
                    list.add(imgUrlDto.url)
                }
                mLetterDetailsAdapter.submitList(list)
                mBinding.tvNoAttachment.visibility = View.GONE
                mBinding.attachmentRecyclerView.visibility = View.VISIBLE
            }

            // When actions has entries, all five controls are hidden and then each one is shown
            // again only if its exact label appears in the list. For example, ["提交审批", "审批详情"]
            // leaves only the submit and approval-detail buttons visible. Unknown labels are
            // ignored, and a null or empty list keeps the current visibility.
            if (mGetAppBargainBackDetailModel!!.actions != null && mGetAppBargainBackDetailModel!!.actions.isNotEmpty()) {
                mBinding.liMore.visibility = View.GONE
                mBinding.tvReleaseContract.visibility = View.GONE
                mBinding.tvViewReleaseContract.visibility = View.GONE
                mBinding.tvSubmitApproval.visibility = View.GONE
                mBinding.tvApprovalDetail.visibility = View.GONE

                for (s in mGetAppBargainBackDetailModel!!.actions) {
                    if (s == "删除") {
                        mBinding.liMore.visibility = View.VISIBLE
                    }
                    if (s == "创建解除合同") {
                        mBinding.tvReleaseContract.visibility = View.VISIBLE
                    }
                    if (s == "查看解除合同") {
                        mBinding.tvViewReleaseContract.visibility = View.VISIBLE
                    }
                    if (s == "提交审批") {
                        mBinding.tvSubmitApproval.visibility = View.VISIBLE
                    }
                    if (s == "审批详情") {
                        mBinding.tvApprovalDetail.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
