/*
 * Shows the details of one discount approval request, whose id comes from the launching intent's
 * "id" extra. Requests are sent as intents into the view model, and its state stream is collected
 * to drive a progress dialog, an error toast or a full refresh of the views. A successful load
 * stores the model, fills the text fields and attachment grid, and shows only the buttons named in
 * the model's action list. Returning from either related-deal screen reloads the details with the
 * same id.
 */
package com.melmerio.agent.mvi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.activity.dzht.ElandActivitys
import com.melmerio.agent.comminUI.MyGridLayoutManager
import com.melmerio.agent.databinding.ActivityDetailsDiscountApprovalBinding
import com.melmerio.agent.mvi.intent.DetailsDiscountApprovalIntent
import com.melmerio.agent.mvi.model.GetApplyDetailModel
import com.melmerio.agent.mvi.state.DetailsDiscountApprovalState
import com.melmerio.agent.mvi.ui.adapter.LetterDetailsAdapter
import com.melmerio.agent.mvi.viewModel.DetailsDiscountApprovalViewModel

import kotlinx.coroutines.launch

/**
 * 优惠审批详情页
 */
class DetailsDiscountApprovalActivity : BaseActivity() {

    private lateinit var mBinding: ActivityDetailsDiscountApprovalBinding

    private lateinit var mViewModel: DetailsDiscountApprovalViewModel

    // 附件图片
    private val mLetterDetailsAdapter = LetterDetailsAdapter()
    /**
     * Stays empty when the extra is missing, and that empty id is still sent as the request id.
     */
    private var mId = ""

    /**
     * Null until the first successful load, so handlers that read it do nothing before then.
     */
    var mGetApplyDetailModel: GetApplyDetailModel? = null

    /**
     * Both related-deal screens use this request code, so onActivityResult cannot tell which one
     * returned, and either one triggers a reload.
     */
    private val DETAILS_DISCOUNT_APPROVAL = 100001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mId = intent.getStringExtra("id") ?: ""

        mBinding = ActivityDetailsDiscountApprovalBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Provided through this activity's ViewModelProvider, so it is scoped to this activity.
        mViewModel = ViewModelProvider(this)[DetailsDiscountApprovalViewModel::class.java]

        initData()
        addWaterMark()
        initAdapter()
        initOnClick()
        // The state collector is launched before the first request is sent, so the Loading and
        // result states reach this screen.
        observeViewModel()

        getApplyDetail(mId)
    }

    private fun initData() {
        // 设置标题
        mBinding.commonTitle.title.text =
            resources.getString(R.string.alivc_common_approval_detail)
    }

    private fun initAdapter() {
        // Attachment thumbnails are laid out in a grid four columns wide.
        mBinding.recyclerView.layoutManager = MyGridLayoutManager(this@DetailsDiscountApprovalActivity, 4)
        mBinding.recyclerView.adapter = mLetterDetailsAdapter
        // Nested scrolling is turned off for the attachment grid.
        mBinding.recyclerView.isNestedScrollingEnabled = false
        // 设置缩放出现的动画效果
        mLetterDetailsAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
    }

    private fun initOnClick() {
        mBinding.commonTitle.back.setOnClickListener {
            finish()
        }

        mBinding.tvRelatedDeal.setOnClickListener {
            val intent = Intent(this@DetailsDiscountApprovalActivity, RelatedTransactionActivity::class.java).apply {
                putExtra("id", mId)
                // The same screen is opened in both cases: type "1" is sent from the related-deal
                // button and type "2" from the modify-related button.
                putExtra("type", "1")
            }
            startActivityForResult(intent, DETAILS_DISCOUNT_APPROVAL)
        }
        mBinding.tvModifyRelatedDeal.setOnClickListener {
            val intent = Intent(this@DetailsDiscountApprovalActivity, RelatedTransactionActivity::class.java).apply {
                putExtra("id", mId)
                putExtra("type", "2")
            }
            startActivityForResult(intent, DETAILS_DISCOUNT_APPROVAL)
        }

        mBinding.tvApprovalDetail.setOnClickListener {
            // Ignores taps until details have loaded, because the URL comes from the loaded model.
            mGetApplyDetailModel?.let {
                val intent = Intent(mContext, ElandActivitys::class.java).apply {
                    putExtra("url", it.approve_detail_url)
                }
                startActivity(intent)
            }
        }

        mLetterDetailsAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(mContext, KeyImgActivty::class.java).apply {
                // Passes every attachment URL and the tapped position, so the viewer receives the
                // full list along with the tapped index.
                putStringArrayListExtra("url", mLetterDetailsAdapter.items as java.util.ArrayList<String>)
                putExtra("pos", position)
            }
            startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The result code is not checked, so a cancelled return also reloads the details.
        if (requestCode == DETAILS_DISCOUNT_APPROVAL) {
            getApplyDetail(mId)
        }
    }

    private fun getApplyDetail(applyId: String) {
        // Sending into the view model's intent channel is done inside a coroutine launched in
        // lifecycleScope.
        lifecycleScope.launch {
            mViewModel.intent.send(DetailsDiscountApprovalIntent.GetApplyDetail(applyId))
        }
    }

    // 监听viewModel
    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection runs inside lifecycleScope. Loading shows the dialog, and both Success
            // and Error hide it, so each request ends with the dialog dismissed.
            mViewModel.state.collect { state ->
                when (state) {
                    is DetailsDiscountApprovalState.Idle -> {
                        // 初始状态不需要特殊处理
                    }

                    is DetailsDiscountApprovalState.Loading -> {
                        showProgressDialog()
                    }

                    is DetailsDiscountApprovalState.GetApplyDetailSuccess -> {
                        hideProgressDialog()
                        // Stored before updateViewData, which reads this field rather than taking
                        // the state as a parameter.
                        mGetApplyDetailModel = state.getApplyDetailModel
                        updateViewData()
                    }

                    is DetailsDiscountApprovalState.Error -> {
                        hideProgressDialog()
                        AlertToast(state.error)
                    }
                }
            }
        }
    }

    fun updateViewData() {
        mGetApplyDetailModel?.let {
            // Null fields become empty text, so a reload clears values the server no longer
            // returns.
            mBinding.tvBusinessType.text = it.bargain_type ?: ""
            mBinding.tvApplyDiscountRange.text = it.discount_range ?: ""
            mBinding.tvApplicant.text = it.applicant_name ?: ""
            mBinding.tvApplicationDate.text = it.apply_time ?: ""
            mBinding.tvDealAddress.text = it.bargain_address ?: ""
            mBinding.tvOwnerName.text = it.owner_name ?: ""
            mBinding.tvCustomerName.text = it.client_name ?: ""
            mBinding.tvContractAmount.text = it.price ?: ""
            mBinding.tvServiceFeeAmount.text = it.service_price ?: ""
            mBinding.tvReasons.setText(it.reason ?: "")
            mBinding.tvCreator.text = it.creator_name ?: ""
            mBinding.tvCreateTime.text = it.created_at ?: ""
            mBinding.tvApprovalStatus.text = it.status ?: ""

            mBinding.tvRelatedDealType.text = it.bargain_no ?: ""

            // When the list is null or empty, none of these views are touched, so a reload keeps
            // whatever the grid and placeholder showed before.
            if (!it.img_url.isNullOrEmpty()) {
                val list = ArrayList<String>()
                it.img_url.forEach { dto ->
                    list.add(dto.url)
                }
                mLetterDetailsAdapter.submitList(list)
                mBinding.tvNoAttachment.visibility = View.GONE
                mBinding.recyclerView.visibility = View.VISIBLE
            }

            // All three buttons are hidden first, so only the current action list decides what
            // shows. For example, actions ["关联成交"] leaves just the related-deal button visible.
            mBinding.tvApprovalDetail.visibility = View.GONE
            mBinding.tvRelatedDeal.visibility = View.GONE
            mBinding.tvModifyRelatedDeal.visibility = View.GONE
            if (!it.actions.isNullOrEmpty()) {
                // Labels other than these three are ignored, and a repeated label just sets the
                // same button visible again.
                it.actions.forEach { action ->
                    when (action) {
                        "审批详情" -> {
                            mBinding.tvApprovalDetail.visibility = View.VISIBLE
                        }

                        "关联成交" -> {
                            mBinding.tvRelatedDeal.visibility = View.VISIBLE
                        }

                        "修改关联" -> {
                            mBinding.tvModifyRelatedDeal.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
