/*
 * Shows the seal attachment images of one letter in a grid, lets the user add or remove images,
 * and saves the final set. onCreate reads the letter detail and id from the launching intent,
 * fills the grid from the saved attachment urls, wires the click handlers and starts collecting
 * the view model's state. Images from the camera or the picker come back in onActivityResult and
 * go to the view model as an upload intent. Uploaded images then come back through the state flow
 * and are put at the front of the grid. Saving sends the id with every non-empty image, and a save
 * success state sets RESULT_OK and finishes.
 */
package com.melmerio.agent.mvi.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.comminUI.MyGridLayoutManager
import com.melmerio.agent.databinding.ActivityAttachmentSealBinding
import com.melmerio.agent.mvi.intent.AttachmentSealIntent
import com.melmerio.agent.mvi.model.EditImageModel
import com.melmerio.agent.mvi.model.GetAppBargainCollectionLetterDetail
import com.melmerio.agent.mvi.state.AttachmentSealState
import com.melmerio.agent.mvi.ui.adapter.EditImageAdapter
import com.melmerio.agent.mvi.viewModel.AttachmentSeaViewModel
import java.io.File
import kotlinx.coroutines.launch

/**
 * 用印附件 Activity
 * 展示用印附件信息，包含图片上传功能
 */
class AttachmentSealActivity : BaseActivity() {

    companion object {
        const val EXTRA_RESULT = "attachment_seal_result"
    }

    private lateinit var mViewModel: AttachmentSeaViewModel
    private lateinit var mBinding: ActivityAttachmentSealBinding

    /**
     * Request codes passed to showImageWindow1; only PHOTO_CAMARE and IMAGE_SELECTOR are matched
     * in onActivityResult.
     */
    private val PHOTO_CAMARE = 3
    private val IMAGE_SELECTOR = 5
    private val BAIDU_READ_CAMERA = 101
    private val BAIDU_READ_P = 102

    /**
     * Stays empty when the launching intent has no "id" extra, and is sent as it stands with the
     * save intent.
     */
    private var mId: String = ""
    private var mGetAppBargainCollectionLetterDetail: GetAppBargainCollectionLetterDetail? = null
    private val mEditImageAdapter = EditImageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        mGetAppBargainCollectionLetterDetail = IntentCompat.getSerializableExtra(
            intent,
            "letter_detail",
            GetAppBargainCollectionLetterDetail::class.java
        )
        mId = intent.getStringExtra("id") ?: ""
        
        mBinding = ActivityAttachmentSealBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        
        // The binding must be inflated and the view model assigned before the calls below, because
        // they read these lateinit fields and would throw if the fields were still unset.
        mViewModel = ViewModelProvider(this)[AttachmentSeaViewModel::class.java]
        initData()
        addWaterMark()
        initAdapter()
        initOnClick()
        observeViewModel()
    }

    private fun initData() {
        mBinding.commonTitle.title.text = resources.getString(R.string.alivc_common_seal_attachment)
    }

    private fun initAdapter() {
        // The empty entry is the "add image" tile and must stay last: the click listener treats
        // the last position as the picker, and every later insert goes in at index 0. Saved
        // attachments go in just before the tile, so urls [a, b] show as [a, b, tile].
        mEditImageAdapter.add(EditImageModel("", ""))
        
        // A null or empty url list leaves the grid holding only the add tile.
        if (mGetAppBargainCollectionLetterDetail?.seal_attachment_urls != null && 
            mGetAppBargainCollectionLetterDetail!!.seal_attachment_urls.isNotEmpty()) {
            for (urls in mGetAppBargainCollectionLetterDetail!!.seal_attachment_urls) {
                val img = urls.url
                val imgTitle = urls.name
                // items.size - 1 is always the tile's current index, so each url lands just in
                // front of it and the urls keep their order.
                mEditImageAdapter.add(mEditImageAdapter.items.size - 1, EditImageModel(img, imgTitle))
            }
        }
        mBinding.recyclerView.layoutManager = MyGridLayoutManager(this, 4)
        mBinding.recyclerView.adapter = mEditImageAdapter
        mEditImageAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
    }

    private fun initOnClick() {
        mBinding.commonTitle.back.setOnClickListener {
            finish()
        }
        
        mBinding.tvSave.setOnClickListener {
            appSaveBargainCollectionLetterSealAttachment()
        }
        
        mEditImageAdapter.setOnItemClickListener { adapter, _, position ->
            if (position == adapter.itemCount - 1) {
                showImageWindow1(PHOTO_CAMARE, IMAGE_SELECTOR, BAIDU_READ_CAMERA, BAIDU_READ_P, 5)
            } else {
                // The list also takes the tile's empty url as its last entry, so position still
                // points at the tapped image in the url list given to the viewer.
                val cacheList = mutableListOf<String>()
                for (model in mEditImageAdapter.items) {
                    cacheList.add(model.url)
                }
                val intent = Intent(mContext, KeyImgActivty::class.java).apply {
                    putStringArrayListExtra("url", ArrayList(cacheList))
                    putExtra("pos", position)
                }
                startActivity(intent)
            }
        }

        // Removal only changes the local grid; the server sees the new set only when Save is
        // pressed.
        mEditImageAdapter.addOnItemChildClickListener(R.id.iv_close) { _, _, position ->
            mEditImageAdapter.removeAt(position)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PHOTO_CAMARE) {
            // The photo path is read from the base activity; if no file exists there, for example
            // after the camera is cancelled, nothing is uploaded.
            val camerePath = camerePath1
            if (camerePath != null && File(camerePath).exists()) {
                uploadBargainImageNoType(mutableListOf(camerePath))
            }
        } else if (data != null && requestCode == IMAGE_SELECTOR) {
            val imgList = data.getStringArrayListExtra("select_result")
            if (imgList != null && imgList.isNotEmpty()) {
                uploadBargainImageNoType(imgList)
            }
        }
    }

    private fun appSaveBargainCollectionLetterSealAttachment() {
        // The filter drops the tile's empty url, so a grid holding only the tile shows the toast
        // and sends nothing.
        val images = mEditImageAdapter.items.filter { it.url.isNotEmpty() }
        if (images.isEmpty()) {
            AlertToast("请先上传图片")
            return
        }
        // send on the intent channel can suspend, so it runs in a coroutine tied to this
        // activity's lifecycle.
        lifecycleScope.launch {
            mViewModel.intent.send(
                AttachmentSealIntent.AppSaveBargainCollectionLetterSealAttachment(
                    mId,
                    images.toMutableList()
                )
            )
        }
    }

    private fun uploadBargainImageNoType(urlList: List<String>) {
        lifecycleScope.launch {
            mViewModel.intent.send(AttachmentSealIntent.UploadBargainImageNoType(urlList.toMutableList()))
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Each state emitted while the activity is alive comes through here, including the
            // Loading state that shows the progress dialog.
            mViewModel.state.collect { state ->
                when (state) {
                    is AttachmentSealState.Idle -> { }
                    is AttachmentSealState.Loading -> {
                        showProgressDialog()
                    }
                    is AttachmentSealState.UploadImageSuccess -> {
                        hideProgressDialog()
                        val list = mutableListOf<EditImageModel>()
                        for (image in state.images) {
                            list.add(EditImageModel(image.url.toString(), image.name))
                        }
                        // Inserting at index 0 keeps the tile last, and new uploads come before
                        // older images: a grid [a, tile] plus an upload [c] becomes [c, a, tile].
                        mEditImageAdapter.addAll(0, list)
                    }
                    is AttachmentSealState.AppSaveBargainCollectionLetterSealAttachmentSuccess -> {
                        // The result intent carries no extras; the caller learns only that saving
                        // succeeded.
                        val intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    is AttachmentSealState.Error -> {
                        // On failure the dialog is hidden and the view model's error text is
                        // shown, and the grid is left unchanged.
                        hideProgressDialog()
                        AlertToast(state.error)
                    }
                }
            }
        }
    }
}
