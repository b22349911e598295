/*
 * Edits a letter's send status, send method and send time, then saves them through the view model.
 * The letter detail comes from the launching intent under "letter_detail", fills the three fields,
 * and supplies the status options and letter id. A time dialog and a multiple-choice dialog write
 * their picks straight into the views. Save reads the views back, checks that none is empty, and
 * sends one save intent. View model states drive the progress dialog, error toasts, and a
 * RESULT_OK finish on success.
 */
package com.melmerio.agent.mvi.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.databinding.ActivitySendStateBinding
import com.melmerio.agent.mvi.intent.SendStateIntent
import com.melmerio.agent.mvi.model.GetAppBargainCollectionLetterDetail
import com.melmerio.agent.mvi.model.MultipleChoice
import com.melmerio.agent.mvi.state.SendStateState
import com.melmerio.agent.mvi.ui.dialog.MultipleChoiceDialog
import com.melmerio.agent.mvi.ui.dialog.TimeSelectionDialog
import com.melmerio.agent.mvi.viewModel.SendStateViewModel
import kotlinx.coroutines.launch

class SendStateActivity : BaseActivity() {
    private lateinit var mBinding: ActivitySendStateBinding
    private lateinit var mViewModel: SendStateViewModel
    /**
     * Null when the intent lacks "letter_detail"; then the fields start blank, the status picker
     * does nothing, and save sends no intent.
     */
    private var mGetAppBargainCollectionLetterDetail: GetAppBargainCollectionLetterDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 通过 IntentCompat 获取 Serializable 数据
        mGetAppBargainCollectionLetterDetail = IntentCompat.getSerializableExtra(
            intent,
            "letter_detail",
            GetAppBargainCollectionLetterDetail::class.java
        )
        // Binding must be inflated before initData, initOnClick and observeViewModel, since each
        // of them reads mBinding.
        mBinding = ActivitySendStateBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mViewModel = ViewModelProvider(this)[SendStateViewModel::class.java]
        initData()
        addWaterMark()
        initOnClick()
        observeViewModel()
    }

    private fun initData() {
        mBinding.commonTitle.title.text = resources.getString(R.string.alivc_common_send_status)
        mGetAppBargainCollectionLetterDetail?.let {
            // Null detail fields become empty text, so the save checks still catch them.
            mBinding.tvCommonSelects.text = it.send_status ?: ""
            mBinding.etSendMethod.setText(it.send_method ?: "")
            mBinding.tvTimeSelection.text = it.sent_at ?: ""
        }
    }

    private fun initOnClick() {
        mBinding.commonTitle.back.setOnClickListener {
            finish()
        }
        mBinding.liTimeSelection.setOnClickListener {
            // The callback replaces the shown time with getTimeFormat(), and that exact text is
            // later sent as sentAt.
            TimeSelectionDialog {
                mBinding.tvTimeSelection.text = it.getTimeFormat()
            }.show(
                supportFragmentManager,
                TimeSelectionDialog::class.java.name
            )
        }
        mBinding.liCommonSelect.setOnClickListener {
            mGetAppBargainCollectionLetterDetail?.let { detail ->
                val multipleChoiceList = arrayListOf<MultipleChoice>()
                // Every option is built unselected, so the dialog does not mark the status already
                // shown.
                detail.send_status_select.forEach {
                    multipleChoiceList.add(MultipleChoice(it.name, false))
                }
                // The picked text overwrites the status field; the callback's second argument is
                // ignored.
                MultipleChoiceDialog("发送状态", multipleChoiceList, { data, _ ->
                    mBinding.tvCommonSelects.text = data
                }).show(
                    supportFragmentManager,
                    MultipleChoiceDialog::class.java.name
                )
            }
        }

        mBinding.tvSave.setOnClickListener {
            appSaveBargainCollectionLetterSendInfo()
        }
    }


    //MVI数据状态处理 数据监听
    private fun observeViewModel() {
        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            mViewModel.state.collect { state ->
                when (state) {
                    is SendStateState.Idle -> {
                        // 空闲状态无需处理
                    }
                    is SendStateState.Loading -> {
                        // 显示加载中
                        showProgressDialog()
                    }
                    is SendStateState.AppSaveBargainCollectionLetterSendInfoSuccess -> {
                        // 隐藏加载中
                        hideProgressDialog()
                        // Only the RESULT_OK code tells the caller that saving worked; the result
                        // intent carries no data.
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }
                    is SendStateState.Error -> {
                        // 隐藏加载中
                        hideProgressDialog()
                        // 显示错误信息
                        AlertToast(state.error)
                    }
                }
            }
        }
    }
    private fun appSaveBargainCollectionLetterSendInfo() {
        // Checks run in order status, method, time; the first empty field shows its toast and
        // stops the save.
        if (TextUtils.isEmpty(mBinding.tvCommonSelects.text.toString())){
            AlertToast("请选择发送状态")
            return
        }
        if (TextUtils.isEmpty(mBinding.etSendMethod.text.toString())){
            AlertToast("请输入发送方式")
            return
        }
        if (TextUtils.isEmpty(mBinding.tvTimeSelection.text.toString())){
            AlertToast("请选择发送时间")
            return
        }

        // The values are read from the views at click time, so edits made through the dialogs are
        // included; letterId comes from the detail.
        mGetAppBargainCollectionLetterDetail?.let {
            lifecycleScope.launch {
                // The result comes back as a state in observeViewModel, not from this call.
                mViewModel.intent.send(
                    SendStateIntent.AppSaveBargainCollectionLetterSendInfo(
                        letterId = it.id,
                        sendStatus = mBinding.tvCommonSelects.text.toString(),
                        sendMethod = mBinding.etSendMethod.text.toString(),
                        sentAt = mBinding.tvTimeSelection.text.toString(),
                    )
                )
            }
        }
    }

}
