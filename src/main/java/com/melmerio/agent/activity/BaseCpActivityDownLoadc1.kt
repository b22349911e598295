/*
 * Receives the result of a file download saved as fileName under destDir and reports it through
 * the owning BaseCpActivity. On both success and error it hides the activity's progress dialog and
 * shows toasts. On success it also asks the media scanner to index the new file and logs its path.
 */
package com.melmerio.agent.activity

import android.content.Intent
import android.net.Uri
import com.melmerio.agent.utils.LogUtil
import com.zhy.http.okhttp.callback.FileCallBack
import java.io.File
import okhttp3.Call

class BaseCpActivityDownLoadc1(
    destDir: String?,
    fileName: String?,
    private val activity: BaseCpActivity
) : FileCallBack(destDir, fileName) {
    var percent = 0

    override fun inProgress(progress: Float, total: Long, id: Int) {
        // Only forwards progress to FileCallBack.
        super.inProgress(progress, total, id)
    }

    override fun onResponse(response: File, id: Int) {
        activity.hideProgressDialog()
        // Let the media scanner pick up the downloaded file
        activity.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(
                    "file://" + response
                        .absolutePath
                )
            )
        )
        activity.AlertToast("file://" + response.absolutePath)
        LogUtil.i("tester", "path=" + response.absolutePath)
        activity.AlertToast("下载成功")
    }

    override fun onError(call: Call, e: Exception, id: Int) {
        // The exception's toString is appended to the failure text.
        activity.AlertToast("下载失败=$e")
        activity.hideProgressDialog()
    }
}
