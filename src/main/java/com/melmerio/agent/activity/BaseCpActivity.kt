/*
 * Gives every Compose screen its shared behaviour: it joins ProjectApp's activity list on create
 * and leaves it on destroy, shows toasts, progress and prompt dialogs, opens text-input dialogs
 * whose EditText is published through et_reason, and opens permission-gated photo, camera and file
 * pickers. Picker results and permission answers come back through the request codes the caller
 * passes in, so the subclass's own result callbacks must watch for those codes. The popups and the
 * last prompt dialog are kept in fields, so a repeat call can dismiss the old popup before it
 * shows a new one. The composables at the end wrap Text, Image and AsyncImage with common size,
 * padding and corner settings.
 */
package com.melmerio.agent.activity

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.TypedValue
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import coil.compose.AsyncImage
import com.melmerio.agent.ProjectApp
import com.melmerio.agent.R
import com.melmerio.agent.commons.CommonParameter
import com.melmerio.agent.listener.DialogCallBack
import com.melmerio.agent.utils.CustomDialog
import com.melmerio.agent.utils.LogUtil
import com.melmerio.agent.widget.LoadingDialog
import java.io.File

/**
 * Base of the Compose screens: the shared toasts, progress and prompt dialogs, photo/file pickers,
 * and the small composables (title rows, texts, images, dividers) the screens are built from.
 */
open class BaseCpActivity : AppCompatActivity() {
    @JvmField
    var mContext: Context = this

    /** Reason field of the last input dialog; screens fill it from a picked phrase (request 68). */
    var et_reason: EditText? = null

    /** Path the camera writes to, set by showImageWindow1's camera option. */
    var camerePath1: String? = null

    /**
     * Only the dialog from the most recent showDialog call is kept, and hideDialog can reach only
     * that one.
     */
    private var mDialog: CustomDialog? = null
    /**
     * Banner from TsOperate; dissmissTssWindow sets it back to null after closing it.
     */
    private var popWindowTs: PopupWindow? = null
    /**
     * Popup from showCommonUpload, dismissed before a new one replaces it.
     */
    private var popWindow1: PopupWindow? = null
    /**
     * Popup from showImageWindow1, handled the same way as popWindow1.
     */
    private var popWindowc: PopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ?. call does nothing when the theme supplies no action bar.
        supportActionBar?.hide()
        // Registration lets ProjectApp's finishActivity, finishOtherActivity and exit reach this
        // screen. onDestroy undoes it, so the two calls always come as a pair.
        ProjectApp.getApplication().addActivity(this)
        // Themed empty page until the screen sets its own content
        setContent(content = ComposableSingletonsBaseCpActivityKt.themedContent)
    }

    override fun onDestroy() {
        // The screen is removed before super.onDestroy, so the app's list does not keep an
        // activity that is being destroyed.
        ProjectApp.getApplication().removeActivity(this)
        super.onDestroy()
    }

    fun getMContext(): Context = mContext

    /**
     * A null or empty message shows nothing. The toast uses the application context and is centred
     * on the screen.
     */
    fun AlertToast(msg: String?) {
        if (msg.isNullOrEmpty()) return
        val toast = Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Unlike AlertToast, it inflates layout_toast and writes the text into that layout's message
     * view, then centres the toast.
     */
    fun AlertToastCenter(msg: String?) {
        if (msg.isNullOrEmpty()) return
        val toast = Toast(applicationContext)
        val view = View.inflate(applicationContext, R.layout.layout_toast, null)
        view.findViewById<TextView>(R.id.message).text = msg
        toast.view = view
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.show()
    }

    /**
     * Shows the loading dialog through LoadingDialog's static call, using the activity context.
     * hideProgressDialog closes it through the matching static call.
     */
    fun showProgressDialog() {
        LoadingDialog.showLoadingDialog(mContext)
    }

    fun hideProgressDialog() {
        LoadingDialog.dismissLoadingDialog()
    }

    /** Keeps the date part: "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd"; shorter or empty text is returned as is. */
    fun initDateTime(datetime: String?): String? {
        // Only the length is checked, so any text longer than ten characters is cut to its first
        // ten, whatever its format. Null comes back as null.
        if (datetime != null && datetime.length > 10) return datetime.substring(0, 10)
        return datetime
    }

    fun copy(content: String?) {
        val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is labelled "Label" and holds plain text. The confirmation toast follows every
        // time.
        cmb.setPrimaryClip(ClipData.newPlainText("Label", content))
        AlertToast("复制成功")
    }

    /** Stars all but the first three and last four characters: "13812345678" gives "138****5678". */
    fun setXingMobile(mobile: String?): String {
        // Null and empty input both give an empty string, never null.
        if (TextUtils.isEmpty(mobile)) return ""
        val builder = StringBuilder()
        for (i in mobile!!.indices) {
            // A character is starred when its index is above 2 and below length−4. A 7-character
            // string stars nothing (it would need i > 2 and i < 3) and comes back unchanged. An
            // 8-character string stars only index 3.
            builder.append(if (i > 2 && i < mobile.length - 4) '*' else mobile[i])
        }
        return builder.toString()
    }

    /** Same masking as setXingMobile, for an ID number. */
    fun setXingtext(text: String?): String = setXingMobile(text)

    /**
     * applyDimension multiplies by the screen density. Adding 0.5 before truncating rounds
     * positive results to the nearest pixel, so 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
     */
    fun dpTpPxc1(dp: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics) + 0.5f).toInt()

    fun log(msg: String?) {
        // The log tag is the simple name of the running subclass, not BaseCpActivity.
        LogUtil.i(javaClass.simpleName, msg)
    }

    /** Starts screen T with the extras that block puts on the intent. */
    inline fun <reified T : Activity> startActivity(block: Intent.() -> Unit) {
        // Because T is reified, T::class.java is resolved at each call site. The block runs with
        // the new Intent as its receiver, so putExtra calls inside it land on the intent before
        // the screen starts.
        startActivity(Intent(this, T::class.java).apply(block))
    }

    fun startFileBrowser(path: String?) {
        // The path is parsed as a URI and handed to ACTION_VIEW. When no installed app can view
        // it, startActivity throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(path)))
    }

    fun showDialog(
        title: String?, content: String?, positiveBtnText: String?, negativeBtnText: String?,
        confirmClickListener: DialogInterface.OnClickListener?,
        cancelClickListener: DialogInterface.OnClickListener?
    ) {
        // This shorter overload makes the dialog cancellable.
        showDialog(title, content, positiveBtnText, negativeBtnText, confirmClickListener, cancelClickListener, true)
    }

    fun showDialog(
        title: String?, content: String?, positiveBtnText: String?, negativeBtnText: String?,
        confirmClickListener: DialogInterface.OnClickListener?,
        cancelClickListener: DialogInterface.OnClickListener?,
        isCancelable: Boolean
    ) {
        // Message, title, both buttons and cancellability all go to CustomDialog.Builder. Each
        // button gets its own listener, which can be null.
        val builder = CustomDialog.Builder(this)
        builder.setMessage(content)
        builder.setTitle(title)
        builder.setPositiveButton(positiveBtnText, confirmClickListener)
        builder.setNegativeButton(negativeBtnText, cancelClickListener)
        builder.setCancelable(isCancelable)
        mDialog = builder.create()
        mDialog!!.show()
    }

    fun hideDialog() {
        // hideDialog does nothing when no dialog was made or it is already closed. The reference
        // is kept afterwards.
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
    }

    /** Opens an input dialog (dialog_edittext1) with a 60-character counter; the text goes to callback. */
    fun showEdittextCustomDialog(
        title: String?, message: String?, hint: String?, tag: String?, context: Context,
        callback: DialogCallBack
    ) {
        // openEditDialog has already shown the dialog and pointed et_reason at this layout's
        // field. That is why the lookups below can run on the window straight away.
        val dialog = openEditDialog(R.layout.dialog_edittext1, context, true)
        val window = dialog.window!!
        val num = window.findViewById<TextView>(R.id.bznum)
        fillTitleAndTag(window.findViewById(R.id.title), window.findViewById(R.id.tv_tag), title, tag)
        // The !! relies on dialog_edittext1 having an et_reason view.
        et_reason!!.hint = hint
        et_reason!!.addTextChangedListener(BaseCpActivityDialogWatcher(num))
        // The callback gets the trimmed text and the dialog itself. The dialog is not dismissed
        // here, so the callback decides whether it closes, for example to keep it open when the
        // text is empty.
        window.findViewById<Button>(R.id.positiveButton).setOnClickListener {
            callback.callBack(et_reason!!.text.toString().trim(), dialog)
        }
        // Cancel only closes the dialog and does not call back.
        window.findViewById<Button>(R.id.negativeButton).setOnClickListener { dialog.dismiss() }
    }

    /** Like showEdittextCustomDialog, plus a "常用语" link that calls callback1 (the dialog stays open). */
    fun showEdittextCustomDialog1(
        title: String?, message: String?, hint: String?, tag: String?, context: Context,
        callback: DialogCallBack, callback1: DialogCallBack
    ) {
        val dialog = openEditDialog(R.layout.dialog_edittext1, context, true)
        val window = dialog.window!!
        val cygj = window.findViewById<TextView>(R.id.cygj)
        cygj.visibility = View.VISIBLE
        // The phrase link gets callback1 and the dialog. The submit path still goes only through
        // callback.
        cygj.setOnClickListener(BaseCpActivityDialog1ClickListener(callback1, dialog))
        val num = window.findViewById<TextView>(R.id.bznum)
        fillTitleAndTag(window.findViewById(R.id.title), window.findViewById(R.id.tv_tag), title, tag)
        et_reason!!.hint = hint
        et_reason!!.addTextChangedListener(BaseCpActivityDialog1Watcher(num))
        window.findViewById<Button>(R.id.positiveButton).setOnClickListener {
            callback.callBack(et_reason!!.text.toString().trim(), dialog)
        }
        window.findViewById<Button>(R.id.negativeButton).setOnClickListener { dialog.dismiss() }
    }

    /** Follow-up dialog (dialog_edittext3) showing who was called and when ("暂无" when missing). */
    fun showEdittextCustomDialog3(
        title: String?, sjr: String?, sj: String?, hint: String?, context: Context,
        callback: DialogCallBack, callback1: DialogCallBack
    ) {
        // false means a tap outside does not close this dialog. The back key can still cancel it,
        // because openEditDialog makes every dialog cancellable.
        val dialog = openEditDialog(R.layout.dialog_edittext3, context, false)
        val window = dialog.window!!
        // TextUtils.isEmpty treats null and "" alike, so both show the fallback.
        window.findViewById<TextView>(R.id.person).text = if (TextUtils.isEmpty(sjr)) "暂无" else sjr
        window.findViewById<TextView>(R.id.time).text = if (TextUtils.isEmpty(sj)) "暂无" else sj
        val cygj = window.findViewById<TextView>(R.id.cygj)
        cygj.visibility = View.VISIBLE
        cygj.text = "常用语"
        cygj.setOnClickListener(BaseCpActivityDialog3ClickListener(callback1, dialog))
        val num = window.findViewById<TextView>(R.id.bznum)
        et_reason!!.hint = hint
        val tvTitle = window.findViewById<TextView>(R.id.title)
        // Here an empty title hides the title view, while fillTitleAndTag always shows the title
        // and hides only the tag.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        } else {
            tvTitle.visibility = View.GONE
        }
        et_reason!!.addTextChangedListener(BaseCpActivityDialog3Watcher(num))
        // Submitting is handled by a listener object that gets the callback, this activity and the
        // dialog. Cancelling has its own listener that gets only the dialog.
        window.findViewById<Button>(R.id.positiveButton)
            .setOnClickListener(BaseCpActivityDialog3SubmitListener(callback, this, dialog))
        window.findViewById<Button>(R.id.negativeButton)
            .setOnClickListener(BaseCpActivityDialog3DismissListener(dialog))
    }

    /**
     * The order matters. The dialog is shown first so it has a window, then the window's content
     * is replaced with the custom layout. Views can only be found after setContentView.
     */
    private fun openEditDialog(layout: Int, context: Context, outsideCancels: Boolean): AlertDialog {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(true)
        val dialog = builder.create()
        if (outsideCancels) dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        val window = dialog.window!!
        window.setContentView(layout)
        // et_reason is pointed at the newest dialog's field on every call. Screens that fill it
        // from a picked phrase therefore always write into the latest dialog.
        et_reason = window.findViewById(R.id.et_reason)
        // Lets the reason field bring up the soft keyboard
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // A transparent window background lets the layout's own shape and margins show instead of
        // the default dialog frame.
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.bg_transparent))
        return dialog
    }

    /**
     * The title is set even when it is null or empty. Only the tag line is hidden when it has no
     * text.
     */
    private fun fillTitleAndTag(tvTitle: TextView, tvTag: TextView, title: String?, tag: String?) {
        tvTitle.text = title
        if (!TextUtils.isEmpty(tag)) {
            tvTag.visibility = View.VISIBLE
            tvTag.text = tag
        } else {
            tvTag.visibility = View.GONE
        }
    }

    fun dissmissTssWindow() {
        // popWindowTs is cleared only when a showing banner is closed. A banner that is no longer
        // showing keeps its reference until TsOperate replaces it.
        if (popWindowTs != null && popWindowTs!!.isShowing) {
            popWindowTs!!.dismiss()
            popWindowTs = null
        }
    }

    /** Banner at the top explaining a permission request that is being made. */
    fun TsOperate(tips1: String?, tips2: String?) {
        // Closing the previous banner first means at most one explanation banner is on screen.
        dissmissTssWindow()
        val view = View.inflate(this, R.layout.pop_tishi, null)
        view.findViewById<TextView>(R.id.txt1).text = tips1
        view.findViewById<TextView>(R.id.txt2).text = tips2
        val pop = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        pop.animationStyle = R.style.AnimationPopTop
        // With a background set and focus on, a tap outside the popup or the back key closes it.
        pop.setBackgroundDrawable(BitmapDrawable())
        pop.isFocusable = true
        pop.showAtLocation(window.decorView, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
        popWindowTs = pop
    }

    /** Asks for all-files access (Android 11+) when it is missing; the answer comes back with code 1000. */
    fun requestPermission() {
        // Below Android 11, or when all-files access is already granted, nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            startAllFilesAccessSettings()
        }
    }

    private fun startAllFilesAccessSettings() {
        try {
            // First the app's own all-files access page, addressed by its package URI, is tried.
            // If starting it throws, for example because no settings screen handles that action,
            // the general all-files list opens instead. Both report back with the same request
            // code.
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:${applicationContext.packageName}")
            startActivityForResult(intent, 1000)
        } catch (e: Exception) {
            startActivityForResult(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), 1000)
        }
    }

    private fun hasPermission(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Android 13 (TIRAMISU) split media access into separate permissions, so image reading is
     * checked as READ_MEDIA_IMAGES there and as READ_EXTERNAL_STORAGE before it.
     */
    private fun imagePermission() =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_EXTERNAL_STORAGE
        else Manifest.permission.READ_MEDIA_IMAGES

    /** Asks for image access with pRequestCode if missing, else opens showCommonUpload's popup. */
    fun showCommonP(pPhotoRequestCode: Int, cPhotoRequestCode: Int, maxSelectCount: Int, pRequestCode: Int) {
        // When the permission is missing, only the request is made and no popup opens, so the
        // screen must call this again after a grant. The two photo codes go to showCommonUpload in
        // order: pPhotoRequestCode becomes the file-chooser code and cPhotoRequestCode the gallery
        // code.
        if (!hasPermission(imagePermission())) {
            ActivityCompat.requestPermissions(this, arrayOf(imagePermission()), pRequestCode)
        } else {
            showCommonUpload(pPhotoRequestCode, cPhotoRequestCode, maxSelectCount)
        }
    }

    /**
     * Popup with "上传文件" (any file, result fPhotoRequestCode) and the gallery (SelectPhotoActivity,
     * result pPhotoRequestCode, at most maxSelectCount pictures).
     */
    fun showCommonUpload(fPhotoRequestCode: Int, pPhotoRequestCode: Int, maxSelectCount: Int) {
        // Any popup still showing from an earlier call is closed before a new one is built.
        popWindow1?.let { if (it.isShowing) it.dismiss() }
        val view = View.inflate(this, R.layout.popwin_avatar, null)
        val tv1 = view.findViewById<TextView>(R.id.camera)
        tv1.text = "上传文件"
        tv1.setOnClickListener {
            // On Android 11+ without all-files access, "上传文件" opens the settings page instead of
            // the chooser. The popup closes in either case.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                startAllFilesAccessSettings()
            } else {
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.type = "*/*"
                i.addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(Intent.createChooser(i, "Select a File to Upload"), fPhotoRequestCode)
            }
            popWindow1?.dismiss()
        }
        // The gallery option does no permission check of its own. showCommonP has already checked
        // before opening this popup.
        view.findViewById<TextView>(R.id.gallery).setOnClickListener {
            val intent = Intent(mContext, SelectPhotoActivity::class.java)
            intent.putExtra("max_select_count", maxSelectCount)
            startActivityForResult(intent, pPhotoRequestCode)
            popWindow1?.dismiss()
        }
        view.findViewById<TextView>(R.id.cancle).setOnClickListener { popWindow1?.dismiss() }
        // view_blank is the empty part of the full-screen popup, so a tap outside the option panel
        // closes it.
        view.findViewById<View>(R.id.view_blank).setOnClickListener { popWindow1?.dismiss() }
        popWindow1 = bottomPopup(view)
    }

    /**
     * Popup with the camera (result kRequestCode, permission code cRequestCode) and the gallery
     * (result tPhotoRequestCode, permission code pPhotoRequestCode, at most maxSelectCount pictures).
     */
    fun showImageWindow1(kRequestCode: Int, tPhotoRequestCode: Int, cRequestCode: Int, pPhotoRequestCode: Int, maxSelectCount: Int) {
        // The argument order changes on the way down. The camera gets (kRequestCode result,
        // cRequestCode permission). The gallery gets (tPhotoRequestCode result, pPhotoRequestCode
        // permission).
        popWindowc?.let { if (it.isShowing) it.dismiss() }
        val view = View.inflate(this, R.layout.popwin_avatar, null)
        view.findViewById<TextView>(R.id.camera).setOnClickListener {
            showCc(kRequestCode, cRequestCode)
            popWindowc?.dismiss()
        }
        view.findViewById<TextView>(R.id.gallery).setOnClickListener {
            showPt(tPhotoRequestCode, pPhotoRequestCode, maxSelectCount)
            popWindowc?.dismiss()
        }
        view.findViewById<TextView>(R.id.cancle).setOnClickListener { popWindowc?.dismiss() }
        view.findViewById<View>(R.id.view_blank).setOnClickListener { popWindowc?.dismiss() }
        popWindowc = bottomPopup(view)
    }

    private fun bottomPopup(view: View): PopupWindow {
        // The popup fills the whole screen so that its blank area can take the dismissing taps.
        // ColorDrawable(0) is a fully transparent background.
        val pop = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        pop.setBackgroundDrawable(ColorDrawable(0))
        pop.isFocusable = true
        pop.animationStyle = R.style.AnimationPop
        pop.showAtLocation(window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        return pop
    }

    private fun showPt(pPhotoRequestCode: Int, pRequestCode: Int, maxSelectCount: Int) {
        // When permission is missing, the request and the explanation banner appear together, but
        // the picker is not opened. The user has to choose the gallery again after granting.
        if (!hasPermission(imagePermission())) {
            ActivityCompat.requestPermissions(this, arrayOf(imagePermission()), pRequestCode)
            TsOperate("获取照片，视频，音频文件信息", "获取照片信息，方便员工上传照片到系统提交跟进")
        } else {
            val intent = Intent(mContext, SelectPhotoActivity::class.java)
            intent.putExtra("max_select_count", maxSelectCount)
            startActivityForResult(intent, pPhotoRequestCode)
        }
    }

    private fun showCc(kRequestCode: Int, kRequestCode1: Int) {
        // Both camera and image permission are needed, and one request asks for whichever are
        // missing. No camera is started on this call.
        if (!hasPermission(Manifest.permission.CAMERA) || !hasPermission(imagePermission())) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, imagePermission()), kRequestCode1)
            TsOperate("获取相机、照片文件等权限", "获取相机、照片信息，方便员工上传照片到系统")
            return
        }
        // When external storage is not mounted, a toast appears and nothing else happens.
        if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
            AlertToast("SD卡不可用")
            return
        }
        val dir = File(CommonParameter.BASE_IMAGE_CACHE)
        // The cache folder is created when missing. If that fails, the method ends silently, with
        // no toast and no camera.
        if (dir.exists() || dir.mkdirs()) {
            // The name is the current time in milliseconds plus ".jpg", joined directly to
            // BASE_IMAGE_CACHE, so that constant has to end with a path separator. It is stored
            // before the camera starts, so the result handler can read the photo from camerePath1.
            camerePath1 = CommonParameter.BASE_IMAGE_CACHE + System.currentTimeMillis() + ".jpg"
            val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The URI goes through FileProvider, and its authority, the package name plus
            // ".fileprovider", must match the provider in the manifest. The grant flags below let
            // the camera app write to that URI.
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, mContext.packageName + ".fileprovider", File(camerePath1!!)))
            openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(openCameraIntent, kRequestCode)
        }
    }

    // ---- Composable building blocks of the screens ----

    /** 60dp white title bar: back arrow (closes the screen) and the centred bold title. */
    @Composable
    fun createTileRow(title: String?) {
        // Fixes the bar height at 60dp. Use createTileRow1 for any other height.
        createTileRow1(title, 60)
    }

    /** Title bar of the given height in dp. */
    @Composable
    fun createTileRow1(title: String?, height: Int) {
        Row(
            modifier = Modifier.fillMaxWidth().height(height.dp).background(colorResource(R.color.white)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping the back arrow calls finish(). The pointerInput key is Unit, so the tap
            // detector is set up once and is not restarted on recomposition.
            Image(
                painter = painterResource(R.mipmap.back2),
                contentDescription = null,
                modifier = Modifier.padding(start = 12.dp).height(25.dp).width(25.dp)
                    .pointerInput(Unit) { detectTapGestures(onTap = { finish() }) },
                contentScale = ContentScale.Fit,
                alignment = Alignment.CenterStart
            )
            // weight(1f) gives the title all the width left after the arrow. The arrow takes 12 +
            // 25 = 37dp on the left and the title keeps 20dp on the right, so the text sits (37 −
            // 20) / 2 = 8.5dp right of the row's centre.
            Text(
                text = title ?: "",
                modifier = Modifier.weight(1f).padding(end = 20.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    }

    /** A coloured bar; 1dp high unless the modifier sets a height. */
    @Composable
    fun createDivider(color: Color = colorResource(R.color.line), modifier: Modifier = Modifier.fillMaxWidth()) {
        // The caller's modifier comes first, and in Compose the first height constraint wins. So
        // Modifier.height(8.dp) passed in gives an 8dp bar, and the 1dp here applies only when no
        // height was set.
        Box(modifier = modifier.height(1.dp).background(color))
    }

    @Composable
    fun createStyledText1(
        text: String?, fontSize: TextUnit, color: Color = Color.Unspecified, fontWeight: FontWeight? = null,
        paddingValues: PaddingValues = PaddingValues(0.dp)
    ) {
        // The padding is applied around the text, and a null text shows as empty.
        Text(text = text ?: "", modifier = Modifier.padding(paddingValues), color = color, fontSize = fontSize, fontWeight = fontWeight)
    }

    @Composable
    fun createStyledText2(
        text: String?, fontSize: TextUnit = TextUnit.Unspecified, textColor: Color = Color.Unspecified,
        fontWeight: FontWeight? = null, modifier: Modifier = Modifier, textAlign: TextAlign? = null
    ) {
        Text(text = text ?: "", modifier = modifier, color = textColor, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign)
    }

    @Composable
    fun createStyledText3(
        text: String?, fontSize: TextUnit, color: Color, fontWeight: FontWeight? = null,
        modifier: Modifier = Modifier, textAlign: TextAlign? = null
    ) {
        // This function and createStyledText32 do the same thing; only the name of the alignment
        // parameter differs, and color has no default in either.
        Text(text = text ?: "", modifier = modifier, color = color, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign)
    }

    @Composable
    fun createStyledText32(
        text: String?, fontSize: TextUnit, color: Color, fontWeight: FontWeight? = null,
        modifier: Modifier = Modifier, align: TextAlign? = null
    ) {
        Text(text = text ?: "", modifier = modifier, color = color, fontSize = fontSize, fontWeight = fontWeight, textAlign = align)
    }

    @Composable
    fun createStyledText6(
        text: String?, fontSize: TextUnit, textColor: Color, fontWeight: FontWeight? = null,
        modifier: Modifier = Modifier, textAlign: TextAlign? = null, lineH: Int = 0
    ) {
        // lineH: extra space between lines, in sp
        Text(
            text = text ?: "", modifier = modifier, color = textColor, fontSize = fontSize, fontWeight = fontWeight,
            textAlign = textAlign, lineHeight = if (lineH > 0) (fontSize.value + lineH).sp else TextUnit.Unspecified
        )
    }

    /** Text on a rounded coloured background; paddings is the space around it, textPadding inside it. */
    @Composable
    fun createBackgroundText(
        text: String?, textSize: TextUnit, paddings: PaddingValues = PaddingValues(0.dp), backgroundColor: Color,
        cornerRadius: Dp, textPadding: PaddingValues, textColor: Color
    ) {
        // Modifier order decides the layout. The outer padding comes first so it stays outside the
        // coloured shape, the rounded background is drawn next, and the inner padding comes last
        // so it lies inside the shape around the text.
        Text(
            text = text ?: "",
            modifier = Modifier.padding(paddings).background(backgroundColor, RoundedCornerShape(cornerRadius)).padding(textPadding),
            color = textColor, fontSize = textSize
        )
    }

    @Composable
    fun createBackgroundText1(
        text: String?, fontSize: TextUnit, paddings: PaddingValues, backgroundColor: Color,
        cornerRadius: Dp, textPadding: PaddingValues, fontColor: Color
    ) {
        // Passes every argument straight to createBackgroundText.
        createBackgroundText(text, fontSize, paddings, backgroundColor, cornerRadius, textPadding, fontColor)
    }

    /** Text whose frame (border) comes with the caller's modifier. */
    @Composable
    fun createBackgroundStrokeText2(text: String?, fontSize: TextUnit, textColor: Color, modifier: Modifier) {
        // Everything besides colour and size, border included, comes from the caller's modifier.
        Text(text = text ?: "", modifier = modifier, color = textColor, fontSize = fontSize)
    }

    @Composable
    fun createImage(res: Painter, width: Dp, height: Dp, padding: PaddingValues = PaddingValues(0.dp)) {
        // The padding comes before the size, so width and height are the image's own size and the
        // padding adds to the space it takes.
        Image(painter = res, contentDescription = null, modifier = Modifier.padding(padding).width(width).height(height))
    }

    /** Painter clipped to rounded corners of the given radius. */
    @Composable
    fun createImage2(p: Painter, width: Dp, height: Dp, corner: Dp) {
        // Crop fills the whole box, scaling past the edges if needed, and the clip then rounds the
        // corners of that box.
        Image(
            painter = p, contentDescription = null, contentScale = ContentScale.Crop,
            modifier = Modifier.width(width).height(height).clip(RoundedCornerShape(corner))
        )
    }

    @Composable
    fun createImageModifier(image: Painter, modifier: Modifier) {
        Image(painter = image, contentDescription = null, modifier = modifier)
    }

    /** Picture loaded from url, cropped to the size with rounded corners (a circle when the radius is half the size or more). */
    @Composable
    fun createAnsyImage(avatarUrl: String?, width: Dp, height: Dp, cornerRadius: Dp, padding: PaddingValues = PaddingValues(0.dp)) {
        // Coil loads the image from the URL without blocking the UI. Because of Crop, the box is
        // always filled whatever the image's aspect ratio. The clip comes after sizing, so the
        // corners apply to the final size.
        AsyncImage(
            model = avatarUrl, contentDescription = null, contentScale = ContentScale.Crop,
            modifier = Modifier.padding(padding).width(width).height(height).clip(RoundedCornerShape(cornerRadius))
        )
    }

    /** Like createAnsyImage; isShop is the corner radius. */
    @Composable
    fun createAnsyImage1(image: String?, width: Dp, height: Dp, isShop: Dp, paddings: PaddingValues) {
        // The same as createAnsyImage, with the fourth argument used as the corner radius.
        createAnsyImage(image, width, height, isShop, paddings)
    }

    @Composable
    fun createAnsyImage2(url: String?, width: Dp, height: Dp, corner: Dp) {
        createAnsyImage(url, width, height, corner)
    }

    @Composable
    fun createAnsyImage6(url: String?, width: Dp, height: Dp, corner: Dp) {
        createAnsyImage(url, width, height, corner)
    }

    @Composable
    fun createAnsyImage11(url: String?, width: Dp, height: Dp) {
        // A zero radius gives square corners with no padding.
        createAnsyImage(url, width, height, 0.dp)
    }

    /** Picture loaded from url, sized and made tappable by the caller's modifier. */
    @Composable
    fun createAnsyImageClick(url: String?, modifier: Modifier) {
        // Size, shape and any click handling all come from the caller's modifier; only the crop is
        // fixed here.
        AsyncImage(model = url, contentDescription = null, contentScale = ContentScale.Crop, modifier = modifier)
    }

    /** Horizontal bar filled to progress (0..1) with progressColor over backgroundColor. */
    @Composable
    fun createProgressBar(progress: Float, modifier: Modifier, progressColor: Color, backgroundColor: Color) {
        Box(modifier = modifier.background(backgroundColor)) {
            // coerceIn keeps the fill between empty and full. Progress 0.25 fills a quarter of the
            // width, 1.4 fills it all and −0.2 leaves it empty.
            Box(modifier = Modifier.fillMaxHeight().fillMaxWidth(progress.coerceIn(0f, 1f)).background(progressColor))
        }
    }
}
