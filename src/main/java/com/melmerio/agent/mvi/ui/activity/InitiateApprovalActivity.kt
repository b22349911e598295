/*
 * Shows a form where the user enters a reason and attaches photos, then launches an approval for
 * the collection letter passed in under the intent extra "letter_detail". Clicks and activity
 * results are turned into intents sent to InitiateApprovalViewModel. One coroutine collects the
 * view model's state and drives the progress dialog, prepends uploaded photos to the grid, or
 * finishes with RESULT_OK. mImages and the adapter's items are kept index-aligned, with one extra
 * empty string as the adapter's last item, which opens the image picker when tapped.
 */
package com.melmerio.agent.mvi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.comminUI.MyGridLayoutManager
import com.melmerio.agent.databinding.ActivityInitiateApprovalBinding
import com.melmerio.agent.entity.UploadBargainImageResult
import com.melmerio.agent.mvi.intent.InitiateApprovalIntent
import com.melmerio.agent.mvi.model.GetAppBargainCollectionLetterDetail
import com.melmerio.agent.mvi.state.InitiateApprovalState
import com.melmerio.agent.mvi.ui.adapter.InitiateApprovalAdapter
import com.melmerio.agent.mvi.viewModel.InitiateApprovalViewModel
import java.io.File
import kotlinx.coroutines.launch

class InitiateApprovalActivity : BaseActivity() {
    private lateinit var mBinding: ActivityInitiateApprovalBinding
    /**
     * Stays null when the extra is missing; then initData leaves the fields unchanged and tapping
     * start sends nothing.
     */
    private var mGetAppBargainCollectionLetterDetail: GetAppBargainCollectionLetterDetail? = null
    private lateinit var  mViewModel: InitiateApprovalViewModel
    /**
     * Holds image URLs followed by one empty placeholder entry, so its item count is mImages.size
     * plus one.
     */
    val mInitiateApprovalAdapter: InitiateApprovalAdapter = InitiateApprovalAdapter()
    /**
     * The four request codes are passed to showImageWindow1, and onActivityResult acts only on
     * PHOTO_CAMARE and IMAGE_SELECTOR.
     */
    private val PHOTO_CAMARE = 3
    private val IMAGE_SELECTOR = 5
    private val BAIDU_READ_CAMERA = 101
    private val BAIDU_READ_P = 102
    /**
     * Upload results, at the same index as their URL in the adapter; the whole list is sent with
     * the launch request.
     */
    var mImages : MutableList<UploadBargainImageResult.Image> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent
        mGetAppBargainCollectionLetterDetail = IntentCompat.getSerializableExtra(bundle, "letter_detail", GetAppBargainCollectionLetterDetail::class.java)

        mBinding = ActivityInitiateApprovalBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mViewModel = ViewModelProvider(this).get(InitiateApprovalViewModel::class.java)
        initData()
        addWaterMark()
        initAdapter()
        initOnClick()
        observeViewModel()
    }

    private fun initAdapter() {
        // The placeholder is added first and images are always inserted at index 0, so it stays
        // last.
        mInitiateApprovalAdapter.add("")
        mBinding.recyclerView.layoutManager = MyGridLayoutManager(this@InitiateApprovalActivity, 4)
        mBinding.recyclerView.adapter = mInitiateApprovalAdapter
        mInitiateApprovalAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
    }


    private fun initData() {
        mBinding.commonTitle.title.text = resources.getString(R.string.alivc_common_start_approval)
        mGetAppBargainCollectionLetterDetail?.let {
            mBinding.tvLetterReceiver.text = it.recipient_name ?: ""
            mBinding.tvIdNumber.text = it.certificate_no ?: ""
            mBinding.tvContractNumber.text = it.contract_no ?: ""
        }
    }
     @Deprecated("Deprecated in Java")
     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
         super.onActivityResult(requestCode, resultCode, data)
         if (requestCode == PHOTO_CAMARE) {
             // The captured path is uploaded as a one-element list only if a file exists there.
             camerePath1?.let {
                 if (File(it).exists()) {
                     uploadBargainImageNoType(mutableListOf(it))
                 }
             }
         } else if (requestCode == IMAGE_SELECTOR) {
             if (data != null) {
                 // A missing or empty "select_result" list uploads nothing.
                 val images = data.getStringArrayListExtra("select_result")
                 images?.let {
                     if (it.isNotEmpty()) {
                         uploadBargainImageNoType(it)
                     }
                 }
             }
         }
    }

    private fun initOnClick() {
        mBinding.commonTitle.back.setOnClickListener(View.OnClickListener { finish() })
        mBinding.tvStart.setOnClickListener {
            when {
                // TextUtils.isEmpty is true only for zero length, so a reason of only spaces is
                // accepted.
                TextUtils.isEmpty(mBinding.edReason.text.toString()) -> AlertToast("请输入事由")
                else -> {
                    appLaunchBargainCollectionLetter(mBinding.edReason.text.toString())
                }
            }
        }

        mInitiateApprovalAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == adapter.itemCount - 1) {
                showImageWindow1(PHOTO_CAMARE, IMAGE_SELECTOR, BAIDU_READ_CAMERA, BAIDU_READ_P, 5)
            } else {
                // Dropping the empty placeholder keeps position valid as an index: items [a, b,
                // ""] and a tap on 1 give imgList [a, b] and pos 1.
                val imgList: MutableList<String> = ArrayList()
                for (string in mInitiateApprovalAdapter.items) {
                    if (!TextUtils.isEmpty(string)) {
                        imgList.add(string)
                    }
                }
                val intent = Intent(mContext, KeyImgActivty::class.java)
                intent.putStringArrayListExtra("url", imgList as ArrayList<String>)
                intent.putExtra("pos", position)
                startActivity(intent)
            }
        }

        mInitiateApprovalAdapter.addOnItemChildClickListener(R.id.iv_close){ adapter, view, position ->
                mInitiateApprovalAdapter.removeAt(position)
                mImages.removeAt(position)
        }
    }


    private fun appLaunchBargainCollectionLetter(reason: String) {
        lifecycleScope.launch {
            // Without letter details no intent is sent and no state follows.
            mGetAppBargainCollectionLetterDetail?.let {
                mViewModel.intent.send(
                    InitiateApprovalIntent.AppLaunchBargainCollectionLetter(
                        it.id,
                        reason,
                        mImages)
                )
            }
        }
    }

    private fun uploadBargainImageNoType(urlList: List<String>) {
        lifecycleScope.launch {
            mViewModel.intent.send(InitiateApprovalIntent.UploadBargainImageNoType(
                urlList
            ))
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection runs while lifecycleScope is active, so each new state is handled in
            // order on this coroutine.
            mViewModel.state.collect { state ->
                when (state) {
                    is InitiateApprovalState.Idle -> { /* Do nothing */ }

                    is InitiateApprovalState.Loading -> {
                        showProgressDialog()
                    }

                    is InitiateApprovalState.UploadImageSuccess -> {
                        hideProgressDialog()
                        // New images go to the front, in the same order as in the adapter
                        mImages.addAll(0, state.images)
                        var imgList: MutableList<String> = java.util.ArrayList()
                        state.images.forEach {
                            imgList.add(it.url.toString())
                        }
                        // With adapter [x, ""] and new images P, Q, the adapter becomes [P.url,
                        // Q.url, x, ""] and mImages becomes [P, Q, X].
                        mInitiateApprovalAdapter.addAll(0, imgList)
                    }

                    is InitiateApprovalState.AppLaunchBargainCollectionLetterSuccess -> {
                        hideProgressDialog()
                        val intent = Intent()
                        // The result intent carries no extras; the caller learns only that the
                        // launch succeeded.
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                    is InitiateApprovalState.Error -> {
                        hideProgressDialog()
                        // Every failure clears the dialog first, so Loading never leaves it
                        // showing after an error.
                        AlertToast(state.error)
                    }
                }
            }
        }
    }


}
