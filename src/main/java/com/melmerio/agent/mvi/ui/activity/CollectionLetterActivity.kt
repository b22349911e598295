/*
 * Shows a pull-to-refresh list of collection letters for the bargain id passed in the launching
 * intent, and lets the user create a letter, open a letter's details or copy a letter's number.
 * Each refresh sends a history request through the view model's intent. The results come back on
 * its state, which the activity collects to stop the spinner, toggle the empty placeholder and
 * fill the adapter. Creating and viewing both start screens under one request code, so returning
 * from either pulls the list again.
 */
package com.melmerio.agent.mvi.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider

import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.dzht.CollectionContractActivity
import com.melmerio.agent.databinding.ActivityCollectionLetterBinding
import com.melmerio.agent.mvi.intent.CollectionLetterIntent
import com.melmerio.agent.mvi.state.CollectionLetterState
import com.melmerio.agent.mvi.ui.adapter.CollectionLetterAdapter
import com.melmerio.agent.mvi.ui.dialog.CollectionLetterEstablishDialog
import com.melmerio.agent.mvi.viewModel.CollectionLetterViewModel
import com.melmerio.agent.utils.MyLinearLayoutManager
import com.melmerio.agent.widget.LoadingHeader1
import com.melmerio.agent.widget.refresh.PtrDefaultHandler
import com.melmerio.agent.widget.refresh.PtrFrameLayout
import com.melmerio.agent.widget.refresh.PtrHandler

import kotlinx.coroutines.launch

//催收函
class CollectionLetterActivity : BaseActivity() {
    lateinit var mBinding: ActivityCollectionLetterBinding
    private lateinit var mViewModel: CollectionLetterViewModel
    var mCollectionLetterAdapter = CollectionLetterAdapter()
    /**
     * Stays empty when the intent has no "id" extra, and that empty value is still sent in
     * requests and passed to both child screens.
     */
    private var mId = ""
    /**
     * Only this request code is used, for both the create flow and the detail screen.
     */
    private var COLLECTION_LETTER = 1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mId = intent.getStringExtra("id") ?: ""
        mBinding = ActivityCollectionLetterBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mViewModel = ViewModelProvider(this).get(CollectionLetterViewModel::class.java)

        initData()
        addWaterMark()
        initAdapter()
        initOnClick()
        observeViewModel()

        // Fires the PtrHandler set in initAdapter, which loads the history, so the handler must be
        // registered before this call.
        mBinding.ptrFrameLayout.autoRefresh()
    }

    private fun initData() {
        mBinding.commonTitle.title.text = resources.getString(R.string.alivc_common_recovery_letter)
        mBinding.commonTitle.right.text = resources.getString(R.string.alivc_common_create)
        mBinding.commonTitle.right.visibility = View.VISIBLE
    }

    private fun initAdapter() {

        val header = LoadingHeader1(this)
        mBinding.ptrFrameLayout.run {
            setKeepHeaderWhenRefresh(true)
            headerView = header
            addPtrUIHandler(header)
            // Keeps horizontal swipes over the list from starting a pull.
            disableWhenHorizontalMove(true)
            setPtrHandler(object : PtrHandler {
                override fun onRefreshBegin(frame: PtrFrameLayout) {
                    // The spinner keeps running until a success, history error or generic error
                    // state reaches refreshComplete in observeViewModel.
                    getAppBargainCollectionLetterHistory(mId)
                }

                override fun checkCanDoRefresh(
                    frame: PtrFrameLayout, content: View, header: View
                ): Boolean {
                    // Allows a pull only when the content is scrolled to its top.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
                }
            })
        }

        mBinding.recyclerView.layoutManager = MyLinearLayoutManager(this)
        mCollectionLetterAdapter.run {
            setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
        }
        mBinding.recyclerView.adapter = mCollectionLetterAdapter

    }

    private fun initOnClick() {
        // 返回
        mBinding.commonTitle.back.setOnClickListener {
            finish()
        }

        // 创建
        mBinding.commonTitle.right.setOnClickListener {
            // The dialog's callback value goes on as the "form" extra, together with the bargain
            // id.
            CollectionLetterEstablishDialog {
                startActivityForResult(Intent(this, CollectionContractActivity::class.java).putExtra("form", it).putExtra("id", mId), COLLECTION_LETTER)
            }.show(supportFragmentManager, CollectionLetterEstablishDialog::class.java.name)
        }

        // 详情
        mCollectionLetterAdapter.setOnItemClickListener { _, _, position ->
            startActivityForResult(Intent(this, LetterDetailsActivity::class.java).putExtra("id", mCollectionLetterAdapter.items[position].id), COLLECTION_LETTER)
        }

        // 复制编号
        mCollectionLetterAdapter.addOnItemChildClickListener(R.id.li_id) { _, _, position ->
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Copies approve_no, not id, so the user gets the letter's number.
            val clip = ClipData.newPlainText("Label", mCollectionLetterAdapter.items[position].approve_no)
            clipboard.setPrimaryClip(clip)
            AlertToast("复制成功")
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so even a cancelled child screen triggers a refresh.
        if (requestCode == COLLECTION_LETTER) {
            mBinding.ptrFrameLayout.autoRefresh()
        }
    }

    private fun getAppBargainCollectionLetterHistory(bargainId: String) {
        lifecycleScope.launch {
            // Runs in lifecycleScope because send suspends, and the send is dropped if the
            // activity is destroyed first.
            mViewModel.intent.send(CollectionLetterIntent.GetAppBargainCollectionLetterHistory(bargainId))
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection lasts as long as lifecycleScope, and Loading and Idle leave the screen
            // unchanged.
            mViewModel.state.collect { state ->
                when (state) {
                    is CollectionLetterState.Loading -> {

                    }
                    is CollectionLetterState.GetAppBargainCollectionLetterHistorySuccess -> {
                        mBinding.ptrFrameLayout.refreshComplete()
                        // Null or empty data shows the placeholder, and submitList then clears any
                        // earlier rows. Three letters hide it and replace the list.
                        mBinding.liDefault.visibility =
                            if (state.getAppBargainCollectionLetterHistoryList.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                        mCollectionLetterAdapter.submitList(state.getAppBargainCollectionLetterHistoryList.data)
                    }
                    is CollectionLetterState.GetAppBargainCollectionLetterHistoryError -> {
                        mBinding.ptrFrameLayout.refreshComplete()
                        // Earlier rows stay visible after a failed reload, and the placeholder is
                        // only shown, never hidden, here.
                        if (mCollectionLetterAdapter.items.isEmpty()) {
                            mBinding.liDefault.visibility = View.VISIBLE
                        }
                    }
                    is CollectionLetterState.Error -> {
                        mBinding.ptrFrameLayout.refreshComplete()
                        // A generic error only shows its message, leaving the list and placeholder
                        // as they were.
                        AlertToast(state.error)
                    }
                    // 处理其他状态
                    is CollectionLetterState.Idle -> {}
                }
            }
        }
    }


}
