/*
 * Lets the user start a contract-change approval by choosing whether format clauses change,
 * entering a reason and attaching images. Photos come from the camera or an image selector and are
 * uploaded through the view model. The view model's answers are shown in a four-column grid whose
 * last cell is a placeholder that opens the picker. Each user action is sent as an intent on the
 * view model's intent channel, and the screen reacts to its state flow. mImages and the adapter's
 * items are kept index for index, so removing an image by position stays consistent.
 */
package com.melmerio.agent.mvi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.comminUI.MyGridLayoutManager
import com.melmerio.agent.databinding.ActivityModificationContractAuditBinding
import com.melmerio.agent.entity.UploadBargainImageResult
import com.melmerio.agent.mvi.intent.ModificationContractAuditIntent
import com.melmerio.agent.mvi.model.LaunchBargainChangeInfo
import com.melmerio.agent.mvi.model.LaunchBargainChangeInfoImgUrl
import com.melmerio.agent.mvi.model.MultipleChoice
import com.melmerio.agent.mvi.state.ModificationContractAuditState
import com.melmerio.agent.mvi.ui.adapter.InitiateApprovalAdapter
import com.melmerio.agent.mvi.ui.dialog.SingleMultipleChoiceDialog
import com.melmerio.agent.mvi.viewModel.ModificationContractAuditViewModel
import kotlinx.coroutines.launch
import java.io.File

class ModificationContractAuditActivity : BaseActivity() {
    private lateinit var mBinding: ActivityModificationContractAuditBinding
    private lateinit var mViewModel: ModificationContractAuditViewModel
    /**
     * Change record id from the "id" extra, or an empty string when absent; it is sent as
     * change_info_id on submit.
     */
    private var mId = ""
    val mInitiateApprovalAdapter = InitiateApprovalAdapter()
    var mImages = mutableListOf<UploadBargainImageResult.Image>()
    private val PHOTO_CAMARE = 3
    private val IMAGE_SELECTOR = 5
    private val BAIDU_READ_CAMERA = 101
    private val BAIDU_READ_P = 102
    /**
     * Reused on every submit; each field is overwritten before sending, so a retry after an error
     * resends the current form values.
     */
    private val mLaunchBargainChangeInfo = LaunchBargainChangeInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mId = intent.getStringExtra("id") ?: ""
        mBinding = ActivityModificationContractAuditBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The view model must exist before observeViewModel starts collecting its state.
        mViewModel = ViewModelProvider(this)[ModificationContractAuditViewModel::class.java]
        initData()
        addWaterMark()
        initAdapter()
        initOnClick()
        observeViewModel()
    }

    private fun initData() {
        mBinding.commonTitle.title.text =
            resources.getString(R.string.alivc_common_initiate_change_approval)
    }

    private fun initAdapter() {
        // Empty string is the trailing "add" placeholder; uploaded URLs are inserted ahead of it,
        // so it always stays at the last position.
        mInitiateApprovalAdapter.add("")
        mBinding.recyclerView.layoutManager = MyGridLayoutManager(this, 4)
        mBinding.recyclerView.adapter = mInitiateApprovalAdapter
        mInitiateApprovalAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
    }

    private fun initOnClick() {
        mBinding.commonTitle.back.setOnClickListener {
            finish()
        }

        mBinding.liFormatClauses.setOnClickListener {
            val list = arrayListOf<MultipleChoice>().apply {
                add(MultipleChoice("变更格式条款", false))
                add(MultipleChoice("不变更格式条款", false))
            }
            // Writes the chosen option text into tvFormatClauses; appLaunchBargainChangeInfo later
            // compares that text to decide is_change_format.
            SingleMultipleChoiceDialog("条款变更", list) { data, position ->
                mBinding.tvFormatClauses.text = data
            }.show(
                supportFragmentManager,
                SingleMultipleChoiceDialog::class.java.name
            )
        }
        mBinding.tvStart.setOnClickListener {
            appLaunchBargainChangeInfo()
        }

        // The last position is always the placeholder, so a click there opens the picker instead
        // of the viewer.
        mInitiateApprovalAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == adapter.itemCount - 1) {
                showImageWindow1(
                    PHOTO_CAMARE,
                    IMAGE_SELECTOR,
                    BAIDU_READ_CAMERA,
                    BAIDU_READ_P,
                    IMAGE_SELECTOR
                )
                return@setOnItemClickListener
            }
            // Filtering out the empty placeholder leaves the images in grid order, so position
            // still indexes the right image in KeyImgActivty.
            val list: MutableList<String> = ArrayList()
            for (s in mInitiateApprovalAdapter.items) {
                if (!TextUtils.isEmpty(s))
                    list.add(s)
            }
            val intent = Intent(mContext, KeyImgActivty::class.java)
            intent.putStringArrayListExtra("url", list as java.util.ArrayList<String>?)
            intent.putExtra("pos", position)
            startActivity(intent)
        }

        // Removes the same index from both lists; with images [B, A] plus the placeholder, closing
        // position 0 drops B from the adapter and from mImages.
        mInitiateApprovalAdapter.addOnItemChildClickListener(R.id.iv_close) { adapter, view, position ->
            mInitiateApprovalAdapter.removeAt(position)
            mImages.removeAt(position)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera writes to the path held in camerePath1; upload happens only if that file
        // actually exists.
        if (requestCode == PHOTO_CAMARE) {
            val camerePath1 = this.camerePath1
            if (camerePath1 != null && File(camerePath1).exists()) {
                uploadBargainImageNoType(mutableListOf<String>().apply { add(camerePath1) })
                return
            }
        } else if (requestCode == IMAGE_SELECTOR) {
            if (data != null) {
                val stringArrayListExtra =
                    data.getStringArrayListExtra("select_result")
                // A null or empty selection uploads nothing.
                if (stringArrayListExtra == null || stringArrayListExtra.isEmpty()) {
                    return
                }
                uploadBargainImageNoType(stringArrayListExtra)
            }
        }
    }

    private fun appLaunchBargainChangeInfo() {
        // Checks run in order, so a missing clause choice is reported before a missing reason.
        if (TextUtils.isEmpty(mBinding.tvFormatClauses.text.toString())) {
            AlertToast("请选择合同变更格式条款")
            return
        }
        // Only the exact first dialog option sets true; the other option yields false.
        if (mBinding.tvFormatClauses.text.toString() == "变更格式条款") {
            mLaunchBargainChangeInfo.is_change_format = true
        } else {
            mLaunchBargainChangeInfo.is_change_format = false
        }

        if (TextUtils.isEmpty(mBinding.edReason.text.toString())) {
            AlertToast("请输入合同变更原因")
            return
        }
        mLaunchBargainChangeInfo.reason = mBinding.edReason.text.toString()

        // With no images, img_url on the reused mLaunchBargainChangeInfo is emptied here.
        if (mImages.isNotEmpty()) {
            mLaunchBargainChangeInfo.img_url = mutableListOf<LaunchBargainChangeInfoImgUrl>().apply {
                mImages.forEach {
                    val urlList = LaunchBargainChangeInfoImgUrl()
                    urlList.url = it.url
                    urlList.name = it.name
                    add(urlList)
                }
            }
        } else {
            mLaunchBargainChangeInfo.img_url = ArrayList()
        }
        mLaunchBargainChangeInfo.change_info_id = mId
        // intent.send suspends, so it runs in a lifecycle-bound coroutine.
        lifecycleScope.launch {
            mViewModel.intent.send(
                ModificationContractAuditIntent.AppLaunchBargainChangeInfo(
                    mLaunchBargainChangeInfo
                )
            )
        }
    }

    //上传图片
    private fun uploadBargainImageNoType(urlList: MutableList<String>) {
        // Uploads one list per call; the result arrives later as UploadImageSuccess in
        // observeViewModel.
        lifecycleScope.launch {
            mViewModel.intent.send(
                ModificationContractAuditIntent.UploadBargainImageNoType(
                    urlList
                )
            )
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection is tied to the activity's lifecycleScope and stops when the activity is
            // destroyed.
            mViewModel.state.collect { state ->
                when (state) {
                    is ModificationContractAuditState.Idle -> Unit
                    is ModificationContractAuditState.Loading -> {
                        // Shown for both uploads and submits; every other non-idle state hides it
                        // again.
                        this@ModificationContractAuditActivity.showProgressDialog()
                    }

                    is ModificationContractAuditState.UploadImageSuccess -> {
                        hideProgressDialog()
                        // New images go to the front, matching the adapter's order
                        mImages.addAll(0, state.images)
                        val images = mutableListOf<String>()
                        state.images.forEach {
                            images.add(it.url.toString())
                        }
                        // Uploading [C, D] onto grid [A, ""] gives [C, D, A, ""], the same order
                        // as mImages.
                        mInitiateApprovalAdapter.addAll(0, images)
                    }

                    is ModificationContractAuditState.AppLaunchBargainChangeInfoSuccess -> {
                        hideProgressDialog()
                        AlertToast("发起合同变更审批成功")
                        // Closes the screen after a successful submit, so no further input reaches
                        // the reused request object.
                        this@ModificationContractAuditActivity.finish()
                    }

                    is ModificationContractAuditState.Error -> {
                        hideProgressDialog()
                        // Only hides progress and shows the message; form fields and images stay
                        // as they were so the user can retry.
                        AlertToast(state.error)
                    }
                }
            }
        }
    }
}
