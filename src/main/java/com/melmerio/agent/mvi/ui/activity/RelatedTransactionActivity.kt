/*
 * Lets the user search contracts by agreement number, pick one from the list and link it to the
 * record whose id arrived in the launching intent. onCreate reads the extras, wires the list and
 * listeners, starts collecting view model state and then sends a first search with the field's
 * current text. Each text edit sends a new search intent, and tapping a row stores the chosen
 * item. The confirm button sends that item's agreement_no with the id. The state collector fills
 * the list, shows or hides progress, and closes the screen once linking succeeds.
 */
package com.melmerio.agent.mvi.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.databinding.ActivityRelatedTransactionBinding
import com.melmerio.agent.mvi.intent.RelatedTransactionIntent
import com.melmerio.agent.mvi.model.AgreementNoSearchModel
import com.melmerio.agent.mvi.state.RelatedTransactionState
import com.melmerio.agent.mvi.ui.adapter.RelatedTransactionAdapter
import com.melmerio.agent.mvi.viewModel.RelatedTransactionViewModel
import com.melmerio.agent.utils.MyLinearLayoutManager
import kotlinx.coroutines.launch

class RelatedTransactionActivity : BaseActivity() {
    private lateinit var mBinding: ActivityRelatedTransactionBinding
    private lateinit var mViewModel: RelatedTransactionViewModel
    private val mRelatedTransactionAdapter = RelatedTransactionAdapter()
    /**
     * Taken from the "id" extra and sent as the apply id when confirming; stays empty if the extra
     * is missing.
     */
    private var mId = ""
    /**
     * Only the exact value "1" picks the related-deal title; any other value, including a missing
     * extra, picks the modify title.
     */
    private var mType = ""
    /**
     * Null until a row is tapped, so confirming before any tap only shows a toast.
     */
    private var mAgreementNoSearchModelDataDTO: AgreementNoSearchModel.AgreementNoSearchModelDataDTO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mId = intent.getStringExtra("id") ?: ""
        mType = intent.getStringExtra("type") ?: ""
        mBinding = ActivityRelatedTransactionBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mViewModel = ViewModelProvider(this).get(RelatedTransactionViewModel::class.java)
        initData()
        addWaterMark()
        initAdapter()
        initOnClick()
        observeViewModel()
        // Runs after observeViewModel has started collecting, so the list is filled before the
        // user types anything.
        agreementNoSearch(mBinding.etSearch.text.toString().trim())
    }

    private fun initData() {
        if (mType == "1") {
            mBinding.commonTitle.title.text = resources.getString(R.string.alivc_common_related_deal)
        } else {
            mBinding.commonTitle.title.text = resources.getString(R.string.alivc_common_modify_related_deal)
        }
    }

    private fun initAdapter() {
        mBinding.recyclerView.layoutManager = MyLinearLayoutManager(this)
        mRelatedTransactionAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
        mBinding.recyclerView.adapter = mRelatedTransactionAdapter

    }

    private fun initOnClick() {
        mBinding.commonTitle.back.setOnClickListener {
            finish()
        }
        /*确定关联*/
        mBinding.tvDetermineAssociation.setOnClickListener {

            // The mutable property is copied to a local so the null check smart-casts, letting
            // agreement_no be read without a force unwrap.
            val dataDTO = mAgreementNoSearchModelDataDTO
            if (dataDTO != null) {
                applyRationBargain(mId, dataDTO.agreement_no)
            } else {
                AlertToast("请选择要关联的合同")
            }

        }

        mRelatedTransactionAdapter.setOnItemClickListener { adapter, view, position ->
            mRelatedTransactionAdapter.updateSelectType(position)
            // The position indexes the adapter's current items, so the stored item matches the row
            // just highlighted.
            mAgreementNoSearchModelDataDTO = mRelatedTransactionAdapter.items[position]
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

                // Every edit sends a search, each in its own coroutine with no delay between
                // keystrokes; a null Editable searches with an empty string.
                agreementNoSearch(s?.toString()?.trim() ?: "")
            }

        })
    }

    private fun applyRationBargain(apply_id: String, agreement_no: String) {
        // send is a suspend call, so it runs in lifecycleScope, which cancels it when the activity
        // is destroyed.
        lifecycleScope.launch {
            mViewModel.intent.send(RelatedTransactionIntent.ApplyRationBargain(apply_id, agreement_no))
        }
    }

    /*合同编号搜索*/
    private fun agreementNoSearch(keywords: String) {
        lifecycleScope.launch {
            mViewModel.intent.send(RelatedTransactionIntent.AgreementNoSearch(keywords))
        }
    }


    private fun observeViewModel() {
        // 观察状态
        lifecycleScope.launch {
            // This collection runs for the whole activity lifetime and ends only when
            // lifecycleScope is cancelled.
            mViewModel.state.collect { state ->
                when (state) {
                    is RelatedTransactionState.Idle -> {
                        // 闲置状态，什么都不做
                    }
                    is RelatedTransactionState.Loading -> {
                        showProgressDialog()
                    }
                    is RelatedTransactionState.AgreementNoSearchSuccess -> {
                        // Replaces the whole list with the latest search result's data.
                        mRelatedTransactionAdapter.submitList(state.agreementNoSearchModel.data)
                    }

                    is RelatedTransactionState.ApplyRationBargainSuccess -> {
                        hideProgressDialog()
                        AlertToast("关联成功")
                        // The screen closes only after the view model reports that linking
                        // succeeded.
                        finish()
                    }
                    is RelatedTransactionState.Error -> {
                        hideProgressDialog()
                        // On failure the screen stays open, so the user can pick again and retry.
                        AlertToast(state.error)
                    }
                }
            }
        }
    }


}
