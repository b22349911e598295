/*
 * Shows the change records of one contract, whose id arrives as the "id" extra, in a
 * pull-to-refresh list. Loads, deletes and document-link requests are each sent as an intent to
 * ModificationContractViewModel from lifecycleScope. A single collector in observeViewModel turns
 * the resulting states into UI updates. A refresh starts the history request, and a successful
 * delete or a return from either launched screen starts another refresh, so the list is always
 * reloaded rather than edited in place. onCreate wires the views and the collector before it calls
 * autoRefresh for the first load.
 */
package com.melmerio.agent.mvi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.dzht.ChangeContractGenerationActivity
import com.melmerio.agent.activity.dzht.ElandActivity
import com.melmerio.agent.activity.dzht.ElandActivitys
import com.melmerio.agent.databinding.ActivityModificationContractBinding
import com.melmerio.agent.mvi.intent.ModificationContractIntent
import com.melmerio.agent.mvi.state.ModificationContractState
import com.melmerio.agent.mvi.ui.adapter.ModificationContractAdapter
import com.melmerio.agent.mvi.ui.dialog.SecondaryConfirmationDialog
import com.melmerio.agent.mvi.viewModel.ModificationContractViewModel
import com.melmerio.agent.utils.MyLinearLayoutManager
import com.melmerio.agent.widget.LoadingHeader1
import com.melmerio.agent.widget.refresh.PtrDefaultHandler
import com.melmerio.agent.widget.refresh.PtrFrameLayout
import com.melmerio.agent.widget.refresh.PtrHandler
import kotlinx.coroutines.launch

class ModificationContractActivity : BaseActivity() {

    lateinit var mBinding: ActivityModificationContractBinding

    private lateinit var mViewModel: ModificationContractViewModel

    //合同id
    private var mId: String = ""
    val mModificationContractAdapter = ModificationContractAdapter()
    /**
     * Request code shared by the create screen and the approval screen. onActivityResult checks
     * only this value and ignores resultCode, so even a cancelled return reloads the list.
     */
    private var COLLECTION_LETTER = 0x03E9

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, which is still used as the contract id in every
        // history request and create intent.
        mId = intent.getStringExtra("id") ?: ""
        mBinding = ActivityModificationContractBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The provider is scoped to this activity, so the same view model instance is returned
        // after a configuration change.
        mViewModel = ViewModelProvider(this)[ModificationContractViewModel::class.java]
        initData()
        addWaterMark()
        initAdapter()
        initOnClick()
        observeViewModel()
        //下拉刷新
        mBinding.ptrFrameLayout.autoRefresh()
    }

    private fun initData() {
        mBinding.commonTitle.title.text = resources.getString(R.string.alivc_common_contract_change)
        mBinding.commonTitle.right.text = resources.getString(R.string.alivc_common_create)
        mBinding.commonTitle.right.visibility = View.VISIBLE
    }

    private fun initAdapter() {
        val header = LoadingHeader1(this)
        val frameLayout = mBinding.ptrFrameLayout
        // The header stays visible until one of the state branches in observeViewModel calls
        // refreshComplete.
        frameLayout.setKeepHeaderWhenRefresh(true)
        frameLayout.headerView = header
        frameLayout.addPtrUIHandler(header)
        frameLayout.disableWhenHorizontalMove(true)
        // onRefreshBegin only sends the history request. The spinner stops only when a
        // GetAppBargainChangeInfoHistory, GetAppBargainChangeInfoError or Error state arrives.
        frameLayout.ptrHandler = object : PtrHandler {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                getAppBargainChangeInfoHistory(mId)
            }

            override fun checkCanDoRefresh(
                frame: PtrFrameLayout,
                content: View,
                header: View
            ): Boolean {
                // A pull starts a refresh only when the list content is already scrolled to its
                // top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
            }
        }
        mBinding.recyclerView.layoutManager = MyLinearLayoutManager(this)//列表展示
        mModificationContractAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
        //设置适配器
        mBinding.recyclerView.adapter = mModificationContractAdapter
    }

    private fun initOnClick() {
        mBinding.commonTitle.back.setOnClickListener {
            finish()
        }
        mBinding.commonTitle.right.setOnClickListener {
            val intent = Intent(this, ChangeContractGenerationActivity::class.java)
                .putExtra("type", "其他")
                .putExtra("id", mId)
            startActivityForResult(intent, COLLECTION_LETTER)
        }
        mModificationContractAdapter.addOnItemChildClickListener(R.id.tv_delete) { _, _, position ->
            // The item is looked up by position when the dialog is opened, so the confirmation
            // deletes the record that was tapped.
            val id = mModificationContractAdapter.getItem(position)!!.id
            SecondaryConfirmationDialog(
                hint = "确定删除变更合同？",
                content = "删除后不可恢复"
            ) {
                // The delete request is sent only on confirmation. The Loading,
                // AppDeleteBargainChangeInfoSuccess and Error states then drive the progress
                // dialog and the refresh.
                appDeleteBargainChangeInfo(id)
            }.show(
                this.supportFragmentManager,
                SecondaryConfirmationDialog::class.java.name
            )
        }
        mModificationContractAdapter.addOnItemChildClickListener(R.id.tv_initiate_approval) { _, _, position ->
            val intent =
                Intent(this@ModificationContractActivity, ModificationContractAuditActivity::class.java)
            intent.putExtra("id", mModificationContractAdapter.getItem(position)!!.id)
            startActivityForResult(intent, COLLECTION_LETTER)

        }
        mModificationContractAdapter.addOnItemChildClickListener(R.id.tv_view_contract) { _, _, position ->
            val id = mModificationContractAdapter.getItem(position)!!.id
            // This does not navigate directly. The link comes back as
            // GetAppBargainChangeInfoDocumentUrlSuccess, and that branch opens ElandActivity with
            // it.
            getAppBargainChangeInfoDocumentUrl(id)

        }
        mModificationContractAdapter.addOnItemChildClickListener(R.id.tv_approval_detail) { _, _, position ->
            if (!TextUtils.isEmpty(mModificationContractAdapter.getItem(position)!!.approve_detail_url)) {
                val intent = Intent(mContext, ElandActivitys::class.java)
                intent.putExtra("url", mModificationContractAdapter.getItem(position)!!.approve_detail_url)
                startActivity(intent)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result from either launched screen triggers a full reload through onRefreshBegin.
        if (requestCode == COLLECTION_LETTER) {
            mBinding.ptrFrameLayout.autoRefresh()
        }
    }

    /**
     * 删除变更合同
     * @param changeInfoId 变更记录id
     */
    private fun appDeleteBargainChangeInfo(changeInfoId: String) {
        lifecycleScope.launch {
            // send is a suspending call, so it runs inside a launched coroutine. That coroutine is
            // cancelled if the activity is destroyed first.
            mViewModel.getIntent().send(ModificationContractIntent.AppDeleteBargainChangeInfo(changeInfoId))
        }
    }

    /**
     * 拿变更合同协议文档链接
     * @param changeInfoId 变更记录id
     */
    private fun getAppBargainChangeInfoDocumentUrl(changeInfoId: String) {
        lifecycleScope.launch {
            mViewModel.getIntent().send(ModificationContractIntent.GetAppBargainChangeInfoDocumentUrl(changeInfoId))
        }
    }

    /**
     * 拿变更合同历史
     * @param bargainId 合同id
     */
    private fun getAppBargainChangeInfoHistory(bargainId: String) {
        lifecycleScope.launch {
            mViewModel.getIntent().send(ModificationContractIntent.GetAppBargainChangeInfoHistory(bargainId))
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection is not gated on lifecycle state, so it runs until lifecycleScope is
            // cancelled when the activity is destroyed.
            mViewModel.state.collect { state ->
                when (state) {
                    is ModificationContractState.Idle -> {}
                    is ModificationContractState.AppDeleteBargainChangeInfoSuccess -> {
                        // Loading showed the progress dialog, and it is hidden here before
                        // autoRefresh re-enters onRefreshBegin to fetch the updated history.
                        hideProgressDialog()
                        //下拉刷新
                        mBinding.ptrFrameLayout.autoRefresh()
                    }

                    is ModificationContractState.GetAppBargainChangeInfoDocumentUrlSuccess -> {
                        hideProgressDialog()
                        val intent = Intent(mContext, ElandActivity::class.java)
                        intent.putExtra("url", state.url)
                        startActivity(intent)

                    }

                    is ModificationContractState.GetAppBargainChangeInfoHistory -> {
                        // For example, a response whose data is null or empty shows the
                        // placeholder and submits that value, which leaves the list with no rows.
                        mBinding.ptrFrameLayout.refreshComplete()// 停止刷新状态
                        mBinding.liDefault.visibility =
                            if (state.getAppBargainChangeInfoHistoryModel.data.isNullOrEmpty()) View.VISIBLE else View.GONE//无数据时显示
                        mModificationContractAdapter.submitList(state.getAppBargainChangeInfoHistoryModel.data)
                    }

                    is ModificationContractState.GetAppBargainChangeInfoError -> {
                        // 获取失败，列表为空时显示暂无数据
                        mBinding.ptrFrameLayout.refreshComplete()// 停止刷新状态
                        // Rows already on screen are kept on failure. A failed first load shows
                        // the placeholder, while a failed refresh keeps the old rows and leaves
                        // the placeholder as it was.
                        if (mModificationContractAdapter.items.isEmpty()) {
                            mBinding.liDefault.visibility = View.VISIBLE//暂无数据
                        }
                    }


                    is ModificationContractState.Loading -> {
                        // 显示加载指示器
                        showProgressDialog()

                    }

                    is ModificationContractState.Error -> {
                        // 处理错误状态，更新界面显示错误信息
                        hideProgressDialog()
                        mBinding.ptrFrameLayout.refreshComplete()// 停止刷新状态
                        if (mModificationContractAdapter.items.isEmpty()) {
                            mBinding.liDefault.visibility = View.VISIBLE//暂无数据
                        }
                        // This branch handles failures of any request. It hides the dialog, stops
                        // the refresh, shows the placeholder only for an empty list, and then
                        // shows state.error as a toast.
                        AlertToast(state.error)
                    }
                }
            }
        }
    }
}
