/*
 * Shows a pull-to-refresh list of return records for the id passed in the launching intent.
 * Loading goes one way round: a pull or autoRefresh calls onRefreshBegin, which sends a
 * GetAppBargainBackHistory intent to the view model, and the result comes back through the state
 * flow collected in observeViewModel. That collector ends the refresh, fills the adapter and shows
 * or hides the empty placeholder. The title's right button and each list item open other screens
 * for a result, and their return starts the same refresh again.
 */
package com.melmerio.agent.mvi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.R
import com.melmerio.agent.activity.BLBarginFqtdActivity
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.databinding.ActivityReturnOrderManagementBinding
import com.melmerio.agent.mvi.intent.ReturnOrderManagementIntent
import com.melmerio.agent.mvi.state.ReturnOrderManagementState
import com.melmerio.agent.mvi.ui.adapter.ReturnOrderManagementAdapter
import com.melmerio.agent.mvi.viewModel.ReturnOrderManagementViewModel
import com.melmerio.agent.utils.MyLinearLayoutManager
import com.melmerio.agent.widget.LoadingHeader1
import com.melmerio.agent.widget.refresh.PtrDefaultHandler
import com.melmerio.agent.widget.refresh.PtrFrameLayout
import com.melmerio.agent.widget.refresh.PtrHandler

import kotlinx.coroutines.launch

class ReturnOrderManagementActivity : BaseActivity() {
    lateinit var mBinding: ActivityReturnOrderManagementBinding
    private lateinit var mViewModel: ReturnOrderManagementViewModel
    private val mReturnOrderManagementAdapter = ReturnOrderManagementAdapter()
    private var currentPage: Int = 1
    /**
     * Both launched screens use this one request code, so onActivityResult cannot tell which of
     * them returned; either one triggers a reload.
     */
    private var RETURN_ORDER_MANAGEMENT: Int = 1001
    /**
     * Falls back to an empty id when the launching intent has no "id" extra. The value is used
     * unchanged in the history query and passed to the screen opened from the title button.
     */
    private  var mId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mId = intent.getStringExtra("id") ?: ""
        mBinding = ActivityReturnOrderManagementBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mViewModel = ViewModelProvider(this)[ReturnOrderManagementViewModel::class.java]
        initData()
        addWaterMark()
        initAdapter()
        initOnClick()
        observeViewModel()
        // Runs last, after initAdapter has set the pull handler and observeViewModel has started
        // collecting, so the first load takes the same path as a manual pull.
        mBinding.ptrFrameLayout.autoRefresh()


    }

    private fun initData() {
        mBinding.commonTitle.title.text = resources.getString(R.string.alivc_common_refund_management)
        mBinding.commonTitle.right.text = resources.getString(R.string.alivc_common_start)
        mBinding.commonTitle.right.visibility = View.VISIBLE


    }

    private fun initAdapter() {
        val header = LoadingHeader1(this@ReturnOrderManagementActivity)
        mBinding.ptrFrameLayout.apply {
            // Keeps the loading header on screen until one of the state branches calls
            // refreshComplete.
            setKeepHeaderWhenRefresh(true)
            headerView = header
            addPtrUIHandler(header)
            disableWhenHorizontalMove(true)
            ptrHandler = object : PtrHandler {
                override fun checkCanDoRefresh(
                    frame: PtrFrameLayout,
                    content: View,
                    header: View
                ): Boolean {
                    // Allows a pull only when the list cannot scroll further up, so a downward
                    // drag in the middle of the list still scrolls it.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
                }

                override fun onRefreshBegin(frame: PtrFrameLayout) {
                    getAppBargainCollectionLetterHistory(mId)
                }
            }
        }
        mBinding.recyclerView.layoutManager = MyLinearLayoutManager(this)
        mReturnOrderManagementAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
        mBinding.recyclerView.adapter = mReturnOrderManagementAdapter


    }

    private fun initOnClick() {
        mBinding.commonTitle.back.setOnClickListener { finish() }
        mBinding.commonTitle.right.setOnClickListener{
            val intent = Intent(mContext, BLBarginFqtdActivity::class.java)
            intent.putExtra("id",mId)
            startActivityForResult(intent, RETURN_ORDER_MANAGEMENT)
        }
        // The position indexes the adapter's current items, so the detail screen gets the id of
        // the record that was tapped.
        mReturnOrderManagementAdapter.setOnItemClickListener { adapter, view, position ->

            startActivityForResult(
                Intent(
                    this,
                    ReturnOrderDetailsActivity::class.java
                ).putExtra(
                    "id",
                    mReturnOrderManagementAdapter.items[position].id
                ), RETURN_ORDER_MANAGEMENT
            )
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The resultCode is not checked, so a reload also happens when the user backs out without
        // changing anything.
        if (requestCode == RETURN_ORDER_MANAGEMENT) {
            mBinding.ptrFrameLayout.autoRefresh()
        }
    }

    private fun getAppBargainCollectionLetterHistory(id : String) {
        // send on the view model's intent channel is a suspend call, so it runs in the lifecycle
        // scope and is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            mViewModel.intent.send(ReturnOrderManagementIntent.GetAppBargainBackHistory(id))
        }
    }

    private fun observeViewModel() {

        // Idle and Loading do nothing. The header keeps spinning until Error,
        // GetAppBargainBackHistoryError or GetAppBargainBackHistorySuccess arrives.
        lifecycleScope.launch {
            mViewModel.state.collect { state ->
                when (state) {
                    ReturnOrderManagementState.Idle -> {

                    }

                    ReturnOrderManagementState.Loading -> {

                    }

                    is ReturnOrderManagementState.Error -> {
                        mBinding.ptrFrameLayout.refreshComplete()
                        AlertToast(state.error)
                    }

                    is ReturnOrderManagementState.GetAppBargainBackHistoryError -> {
                        mBinding.ptrFrameLayout.refreshComplete()
                        // A failed reload keeps any rows already shown and only shows the
                        // placeholder when the list is empty.
                        if (mReturnOrderManagementAdapter.items.isEmpty()) {
                            mBinding.liDefault.visibility = View.VISIBLE
                        }
                    }

                    is ReturnOrderManagementState.GetAppBargainBackHistorySuccess -> {
                        mBinding.ptrFrameLayout.refreshComplete()
                        // Null or empty data shows the placeholder and any non-empty list hides
                        // it. The submitted list replaces the adapter's items rather than adding
                        // to them.
                        mBinding.liDefault.visibility =
                            if (state.getAppBargainBackHistoryModel.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                        mReturnOrderManagementAdapter.submitList(state.getAppBargainBackHistoryModel.data)
                    }
                }
            }
        }
    }
}
