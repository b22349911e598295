/*
 * Shows one letter's details, loaded by the "id" extra, and turns the server's list of allowed
 * actions into visible buttons and entries in a "more" dialog. Clicks send intents into
 * LetterDetailsViewModel, and one collector of its state stream reacts: it toggles a progress
 * dialog, fills the views, opens document pages, finishes after a deletion or starts a PDF
 * download. Downloads use the system DownloadManager with a one-shot completion receiver keyed on
 * the current download id. They fall back to opening the URL in a browser when the manager is
 * disabled, the enqueue fails or the download ends unsuccessfully. Child screens started with
 * INITIATE_APPROVAL cause a detail reload when they return RESULT_OK.
 */
package com.melmerio.agent.mvi.ui.activity

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter4.BaseQuickAdapter
import com.melmerio.agent.R
import com.melmerio.agent.activity.BaseActivity
import com.melmerio.agent.activity.KeyImgActivty
import com.melmerio.agent.activity.dzht.ElandActivity
import com.melmerio.agent.activity.dzht.ElandActivitys
import com.melmerio.agent.comminUI.MyGridLayoutManager
import com.melmerio.agent.databinding.ActivityLetterDateilsBinding
import com.melmerio.agent.mvi.intent.LetterDetailsIntent
import com.melmerio.agent.mvi.model.GetAppBargainCollectionLetterDetail
import com.melmerio.agent.mvi.state.LetterDetailsState
import com.melmerio.agent.mvi.ui.adapter.LetterDetailsAdapter
import com.melmerio.agent.mvi.ui.dialog.LetterDetailsMoreDialog
import com.melmerio.agent.mvi.ui.dialog.SecondaryConfirmationDialog
import com.melmerio.agent.mvi.viewModel.LetterDetailsViewModel
import com.melmerio.agent.utils.CustomDialog
import com.melmerio.agent.utils.LogUtil
import kotlinx.coroutines.launch
import java.io.File
import java.io.Serializable

class LetterDetailsActivity : BaseActivity() {

    /**
     * One request code is shared by the approval, send-state and seal-attachment screens, so a
     * RESULT_OK from any of them leads to the same detail reload in onActivityResult.
     */
    private val INITIATE_APPROVAL = 1002

    companion object {
        /**
         * isDownloadSuccessful compares COLUMN_STATUS against this value only, so pending,
         * running, paused and failed all count as not successful.
         */
        private const val STATUS_SUCCESSFUL = DownloadManager.STATUS_SUCCESSFUL
    }

    /**
     * Holds the attachment image URLs; an item click hands the whole item list and the tapped
     * position to the image viewer.
     */
    private val mLetterDetailsAdapter = LetterDetailsAdapter()
    private lateinit var mViewModel: LetterDetailsViewModel
    private lateinit var mBinding: ActivityLetterDateilsBinding
    /**
     * Set only by GetAppBargainCollectionLetterDetailSuccess and null until then, so the click
     * handlers that read it do nothing before the first successful load; it is passed as a
     * Serializable extra to child screens.
     */
    var mGetAppBargainCollectionLetterDetail: GetAppBargainCollectionLetterDetail? = null

    /**
     * Empty string when the launching intent has no "id" extra; that empty id is still sent with
     * every request.
     */
    private var mId: String = ""
    private var downloadReceiver: BroadcastReceiver? = null
    /**
     * Remembered so the completion receiver can fall back to the browser with the same URL when
     * the download fails.
     */
    private var currentDownloadUrl: String = ""
    /**
     * Set per download; getDownloadedFile rebuilds the file path from this name and returns null
     * while it is still empty.
     */
    private var currentDownloadFileName: String = ""
    /**
     * Stays -1 until enqueue returns a positive id; the receiver ignores broadcasts for any other
     * id, so starting a newer download silences completions of older ones.
     */
    private var currentDownloadId: Long = -1 // 记录当前下载ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mId = intent.getStringExtra("id") ?: ""
        mBinding = ActivityLetterDateilsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The view model must exist before observeViewModel and the first request; the collector
        // is started before the detail request so the Loading and result states it causes are
        // handled.
        mViewModel = ViewModelProvider(this)[LetterDetailsViewModel::class.java]
        initData()
        addWaterMark()
        initAdapter()
        initOnClick()
        observeViewModel()
        // The first load; later reloads go through the same helper from onActivityResult.
        getAppBargainCollectionLetterDetail(mId)
    }

    private fun initData() {
        mBinding.commonTitle.title.text =
            resources.getString(R.string.alivc_common_letter_detail)
    }

    private fun initAdapter() {
        // 给 RecyclerView 设置 LayoutManager，传入列数 = 4
        mBinding.recyclerView.layoutManager = MyGridLayoutManager(this, 4)
        mBinding.recyclerView.adapter = mLetterDetailsAdapter
        mLetterDetailsAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.ScaleIn)
    }

    private fun initOnClick() {
        mBinding.commonTitle.back.setOnClickListener { finish() }
        // 更多弹窗
        mBinding.liMore.setOnClickListener {
            // The more dialog opens only after details have loaded; it receives the actions list
            // to decide its entries, and each callback routes back into this activity.
            mGetAppBargainCollectionLetterDetail?.let {
                // Deletion asks for a second confirmation and sends the delete intent only when
                // confirmed; its success state finishes this screen. The send-state and
                // seal-attachment screens reuse INITIATE_APPROVAL, so their RESULT_OK also reloads
                // the details.
                LetterDetailsMoreDialog(
                    actionsList = it.actions,
                    deleteCallback = {
                        SecondaryConfirmationDialog(
                            hint = "您是否确定删除该函件信息，删除后不可恢复，请谨慎操作！",
                            content = "",
                            callback = {
                                appDeleteBargainCollectionLetter(mId)
                            }
                        ).show(
                            supportFragmentManager,
                            SecondaryConfirmationDialog::class.java.name
                        )
                    },
                    downloadCallback = {
                        getAppBargainCollectionLetterDocumentDownloadUrl(mId)
                    },
                    sendStateCallback = {
                        startActivityForResult(
                            Intent(this, SendStateActivity::class.java)
                                .putExtra(
                                    "letter_detail",
                                    mGetAppBargainCollectionLetterDetail as Serializable
                                ),
                            INITIATE_APPROVAL
                        )
                    },
                    attachmentSealCallback = {
                        startActivityForResult(
                            Intent(this, AttachmentSealActivity::class.java)
                                .putExtra(
                                    "id",
                                    mId
                                )
                                .putExtra(
                                    "letter_detail",
                                    mGetAppBargainCollectionLetterDetail as Serializable
                                ),
                            INITIATE_APPROVAL
                        )
                    }
                ).show(
                    supportFragmentManager,
                    LetterDetailsMoreDialog::class.java.name
                )
            }
        }
        //发起审批
        mBinding.tvStartApproval.setOnClickListener {
            // The null check keeps the Serializable cast from throwing before the details are
            // loaded.
            if (mGetAppBargainCollectionLetterDetail != null) {
                //审批页面
                startActivityForResult(
                    Intent(this, InitiateApprovalActivity::class.java)
                        .putExtra(
                            "letter_detail",
                            mGetAppBargainCollectionLetterDetail as Serializable
                        ), INITIATE_APPROVAL
                )
            }
        }
        //复制
        mBinding.liId.setOnClickListener {
            mGetAppBargainCollectionLetterDetail?.let {
                //复制
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // Copies approve_no as plain text; "Label" is only the clip's description and is
                // not shown to the user.
                val clip = ClipData.newPlainText("Label", it.approve_no)
                clipboard.setPrimaryClip(clip)
                AlertToast("复制成功")
            }
        }
        //查看
        mBinding.tvViewLetter.setOnClickListener {
            // The document URL is requested fresh from the server on each tap; the success state
            // then opens it in ElandActivity.
            getAppBargainCollectionLetterDocumentUrl(mId)
        }
        //审批详情
        mBinding.tvApprovalDetail.setOnClickListener {
            // The approval detail page uses a URL taken directly from the loaded detail, so no
            // request is made.
            mGetAppBargainCollectionLetterDetail?.let {
                val intent =
                    Intent(mContext, ElandActivitys::class.java)
                        .putExtra("url", it.approve_detail_url)
                startActivity(intent)
            }
        }
        // Passes every attachment URL plus the tapped position so the viewer can start at that
        // image and page through the rest.
        mLetterDetailsAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(mContext, KeyImgActivty::class.java)
                    .putStringArrayListExtra("url", mLetterDetailsAdapter.items as ArrayList<String>)
                    .putExtra("pos", position)
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from a screen started with INITIATE_APPROVAL reloads; a cancelled
        // return keeps the data already shown.
        if (requestCode == INITIATE_APPROVAL && resultCode == RESULT_OK) {
            getAppBargainCollectionLetterDetail(mId)
        }
    }

    /**
     * Each request helper sends its intent from a lifecycleScope coroutine because the send can
     * suspend; results come back only through observeViewModel, never as return values.
     */
    private fun appDeleteBargainCollectionLetter(letterId: String) {
        lifecycleScope.launch {
            mViewModel.intent.send(LetterDetailsIntent.AppDeleteBargainCollectionLetter(letterId))
        }
    }

    private fun getAppBargainCollectionLetterDocumentDownloadUrl(letterId: String) {
        lifecycleScope.launch {
            mViewModel.intent.send(
                LetterDetailsIntent.GetAppBargainCollectionLetterDocumentDownloadUrl(
                    letterId
                )
            )
        }
    }

    private fun getAppBargainCollectionLetterDocumentUrl(letterId: String) {
        lifecycleScope.launch {
            mViewModel.intent.send(
                LetterDetailsIntent.GetAppBargainCollectionLetterDocumentUrl(
                    letterId
                )
            )
        }
    }

    private fun getAppBargainCollectionLetterDetail(letterId: String) {
        lifecycleScope.launch {
            mViewModel.intent.send(LetterDetailsIntent.GetAppBargainCollectionLetterDetail(letterId))
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // A single collector runs for the activity's lifetime; Loading shows the progress
            // dialog, every other state except Idle hides it.
            mViewModel.state.collect { state ->
                when (state) {
                    is LetterDetailsState.Loading -> {
                        showProgressDialog()
                    }

                    is LetterDetailsState.GetAppBargainCollectionLetterDetailSuccess -> {
                        hideProgressDialog()
                        // Stored before updateData, which reads this field rather than the state
                        // object.
                        mGetAppBargainCollectionLetterDetail =
                            state.getAppBargainCollectionLetterDetailList
                        updateData()
                    }

                    is LetterDetailsState.GetAppBargainCollectionLetterDetailError -> {
                        hideProgressDialog()
                        mBinding.liDefault.visibility = View.GONE
                    }

                    is LetterDetailsState.GetAppBargainCollectionLetterDocumentUrlSuccess -> {
                        hideProgressDialog()
                        val intent =
                            Intent(mContext, ElandActivity::class.java).putExtra(
                                "url",
                                state.url
                            )
                        // Viewing opens the server-provided URL in a page instead of downloading
                        // the file.
                        startActivity(intent)
                    }

                    is LetterDetailsState.GetAppBargainCollectionLetterDocumentDownloadUrlSuccess -> {
                        hideProgressDialog()
                        // downloadPdf decides between DownloadManager and the browser fallback.
                        downloadPdf(state.url)
                    }

                    is LetterDetailsState.AppDeleteBargainCollectionLetterSuccess -> {
                        hideProgressDialog()
                        // The screen closes without setting a result after a successful deletion.
                        finish()
                    }

                    is LetterDetailsState.Error -> {
                        hideProgressDialog()
                        AlertToast(state.error)

                    }

                    is LetterDetailsState.Idle -> {}
                }
            }
        }
    }

    /**
     * Fills every text view from the stored detail, then rebuilds action visibility from scratch.
     * All four action controls are hidden first and each recognised label shows one again, so a
     * reload whose actions drop a label also hides its control; unknown labels are ignored.
     */
    fun updateData() {
        if (mGetAppBargainCollectionLetterDetail == null) {
            mBinding.liDefault.visibility = View.GONE
            return
        }
        mGetAppBargainCollectionLetterDetail?.let {
            mBinding.tvTitle.text = it.letter_type ?: ""
            mBinding.tvId.text = it.approve_no ?: ""
            mBinding.tvName.text = it.agent_name ?: ""
            mBinding.tvApprovalStatus.text = it.approve_status ?: ""

            // Any send_status other than "未发送", including null, marks the view as selected.
            if (it.send_status == "未发送")
                mBinding.tvSendState.isSelected = false
            else
                mBinding.tvSendState.isSelected = true

            mBinding.tvSendState.text = it.send_status ?: ""
            mBinding.tvSendMode.text = it.send_method ?: ""
            mBinding.tvSendTime.text = it.sent_at ?: ""


            mBinding.tvViewLetter.visibility = View.GONE
            mBinding.tvStartApproval.visibility = View.GONE
            mBinding.tvApprovalDetail.visibility = View.GONE
            mBinding.liMore.visibility = View.GONE

            // For example, actions ["查看", "删除"] show tvViewLetter and, through the check below,
            // liMore, while both approval buttons stay hidden.
            it.actions.forEach {
                when (it) {
                    "发起审批" -> {
                        mBinding.tvStartApproval.visibility = View.VISIBLE
                    }

                    "审批详情" -> {
                        mBinding.tvApprovalDetail.visibility = View.VISIBLE
                    }

                    "查看" -> {
                        mBinding.tvViewLetter.visibility = View.VISIBLE
                    }
                }
            }

            // The more entry appears when at least one of the four labels handled by
            // LetterDetailsMoreDialog is present.
            if (it.actions.contains("删除") || it.actions.contains("下载") || it.actions.contains(
                    "发送状态"
                ) || it.actions.contains("用章附件")
            ) {
                mBinding.liMore.visibility = View.VISIBLE
            }

            // A null or empty attachment list shows the no-attachment text and hides the grid; the
            // empty case returns early, so no new list is submitted then.
            val list = mutableListOf<String>()
            if (it.seal_attachment_urls != null) {
                if (it.seal_attachment_urls.isNotEmpty()) {
                    mBinding.tvNoAttachment.visibility = View.GONE
                    mBinding.recyclerView.visibility = View.VISIBLE
                } else {
                    mBinding.tvNoAttachment.visibility = View.VISIBLE
                    mBinding.recyclerView.visibility = View.GONE
                    return
                }
                // Each attachment contributes its url in order; two attachments give a two-URL
                // list shown in the four-column grid.
                it.seal_attachment_urls.forEach {
                    list.add(it!!.url)
                }
                mLetterDetailsAdapter.submitList(list)
            } else {
                mBinding.tvNoAttachment.visibility = View.VISIBLE
                mBinding.recyclerView.visibility = View.GONE

            }
        }
    }

    fun downloadPdf(url: String) {
        // Stored first so every fallback path and the later failure broadcast have the URL.
        currentDownloadUrl = url
        //  检查 DownloadManager 是否可用
        if (!isDownloadManagerAvailable()) {
            LogUtil.e("downloadPdf", "DownloadManager 组件不可用，回退浏览器下载：$url")
            openInBrowser(url)
            return
        }
        try {
            val request = DownloadManager.Request(Uri.parse(url))
            request.setTitle("合同下载")
            request.setDescription("正在下载合同文件")
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            val fileType = "application/pdf"
            request.setMimeType(fileType)

            // The millisecond timestamp keeps each download's name distinct, so repeated downloads
            // do not collide in the same folder.
            val fileName = "合同_${System.currentTimeMillis()}.pdf"
            currentDownloadFileName = fileName

            // Saved in the app-specific external Downloads folder; getDownloadedFile rebuilds the
            // same path from the directory and the stored name.
            request.setDestinationInExternalFilesDir(
                mContext,
                Environment.DIRECTORY_DOWNLOADS,
                fileName
            )

            val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadId = downloadManager.enqueue(request)

            // 检查下载ID是否有效
            if (downloadId <= 0) {
                LogUtil.e("downloadPdf", "enqueue 返回无效下载ID，回退浏览器下载：$url")
                openInBrowser(url)
                return
            }

            currentDownloadId = downloadId
            AlertToast("已开始下载，请在通知栏查看进度")

            // Registered only after currentDownloadId is set, so the receiver's id check matches
            // this download.
            registerDownloadReceiver()
        } catch (e: Exception) {
            LogUtil.e("downloadPdf", "下载失败：${e.javaClass.simpleName} - ${e.message}")
            // Any exception while building or enqueueing the request ends in the browser fallback
            // as well.
            openInBrowser(url)
        }
    }

    /**
     * 检查 DownloadManager 组件是否可用（无法启动/被禁用）
     */
    private fun isDownloadManagerAvailable(): Boolean {
        // Only the two disabled states of the system downloads provider count as unavailable;
        // default and enabled pass. A lookup that throws, such as when that package is not
        // installed, is treated as available so DownloadManager is still tried.
        return try {
            val state = packageManager.getApplicationEnabledSetting("com.android.providers.downloads")
            state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER &&
                    state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        } catch (e: Exception) {
            true // 无法判断时假设可用
        }
    }

    private fun openInBrowser(url: String) {
        try {
            // ACTION_VIEW with the BROWSABLE category reaches only apps that accept browsable
            // links; when none exists startActivity throws and the catch shows a toast.
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            browserIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            startActivity(browserIntent)
        } catch (e: Exception) {
            LogUtil.e("openInBrowser", "打开浏览器失败：${e.message}")
            AlertToast("无法打开下载链接")
        }
    }

    private fun registerDownloadReceiver() {
        // Removes any earlier receiver first, so at most one download receiver is registered at a
        // time.
        unregisterDownloadReceiver()
        downloadReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                //只处理当前下载的回调，避免多次下载干扰
                if (downloadId != currentDownloadId) return
                // Unregisters on the first matching broadcast, making the receiver one-shot.
                unregisterDownloadReceiver()
                if (isDownloadSuccessful(downloadId)) {
                    openDownloadedFile(downloadId)
                } else {
                    AlertToast("下载失败，已转浏览器下载")
                    LogUtil.e("downloadReceiver", "下载失败，下载ID：$downloadId")
                    // Removes the partial file at the rebuilt path before reopening the URL in a
                    // browser.
                    getDownloadedFile()?.delete()
                    currentDownloadUrl?.let { openInBrowser(it) }
                }
            }
        }
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // From API 34 the export flag is passed explicitly; older versions use the overload
        // without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(downloadReceiver, filter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(downloadReceiver, filter)
        }
    }

    override fun onDestroy() {
        // Drops a pending receiver, so a completion that arrives after the screen is gone is not
        // handled.
        unregisterDownloadReceiver()
        super.onDestroy()
    }

    private fun unregisterDownloadReceiver() {
        downloadReceiver?.let {
            try {
                // unregisterReceiver throws when the receiver is not registered; that is swallowed
                // and the field is cleared either way.
                unregisterReceiver(it)
            } catch (_: Exception) {
                //receiver 已 unregister，无需处理
            }
            downloadReceiver = null
        }
    }

    private fun isDownloadSuccessful(downloadId: Long): Boolean {
        // Queries the manager by id; a null cursor, an empty cursor or a missing status column
        // yields false. If the query throws, the result falls back to whether the expected file
        // exists.
        return try {
            val downloadManager =
                getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val query = DownloadManager.Query().setFilterById(downloadId)
            val cursor: Cursor? = downloadManager.query(query)
            if (cursor == null) {
                return false
            }

            cursor.use {
                if (it.moveToFirst()) {
                    val statusIndex = it.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    if (statusIndex >= 0) {
                        val status = it.getInt(statusIndex)
                        return status == STATUS_SUCCESSFUL
                    }
                }
            }
            false
        } catch (e: Exception) {
            LogUtil.e("isDownloadSuccessful", "查询下载状态失败：${e.message}")
            val file = getDownloadedFile()
            file != null && file.exists()
        }
    }

    private fun openDownloadedFile(downloadId: Long) {
        // The file is located through getDownloadedFile; a missing file ends with a toast and no
        // dialog.
        val file = getDownloadedFile()
        if (file == null || !file.exists()) {
            AlertToast("文件下载失败")
            return
        }

        // The authority must match a FileProvider declared for the app, and getUriForFile throws
        // IllegalArgumentException for files outside its configured paths.
        val fileUri = FileProvider.getUriForFile(mContext,
            "com.melmerio.agent.fileprovider",
            file
        )

        val dialog = CustomDialog.Builder(mContext).apply {
            setTitle("下载完成")
            setMessage("合同已下载完成，请选择操作")

            setPositiveButton("打开") { dialog, _ ->
                dialog.dismiss()
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(fileUri, "application/pdf")
                    // Grants the receiving viewer read access to the content URI, which it could
                    // not open otherwise.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    AlertToast("未找到可打开 PDF 的应用")
                }
            }

            setNegativeButton("分享到微信") { dialog, _ ->
                dialog.dismiss()
                sharePdfToWeChat(fileUri)

            }
        }.create()

        dialog.show()
    }

    private fun getDownloadedFile(): File? {
        // Empty until downloadPdf has set a name, so before any download this returns null; the
        // path is built without checking existence, and callers check that themselves.
        if (currentDownloadFileName.isNullOrEmpty()) return null
        val externalDir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        return File(externalDir, currentDownloadFileName)
    }

    private fun sharePdfToWeChat(fileUri: Uri) {
        // setPackage limits the share to one fixed app; if nothing in that package handles it,
        // startActivity throws and the catch retries through a chooser.
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, fileUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setPackage("com.tencent.mm")
        }
        try {
            startActivity(intent)
        } catch (e: Exception) {
            //备用方案：调用系统全局分享选择器，展示所有可分享应用（包括微信）
            val fallbackIntent = Intent(Intent.ACTION_SEND).apply {
                type = "application/pdf"
                putExtra(Intent.EXTRA_STREAM, fileUri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            try {
                // The chooser lists every app that accepts a PDF stream, carrying the same URI and
                // read grant; if even that fails, only a toast is shown.
                startActivity(Intent.createChooser(fallbackIntent, "分享到"))
            } catch (e: Exception) {
                AlertToast("分享失败")
            }
        }
    }
}
