/*
 * Download callback that saves the response under destDir and destName through FileCallBack. On
 * error it shows a failure toast.
 */
package com.melmerio.agent.activity.dzht

import android.content.Intent
import android.net.Uri

import com.zhy.http.okhttp.callback.FileCallBack

import java.io.File

import okhttp3.Call

class SavePdfFileCallback(destDir: String?, destName: String?, private val activity: ElContractDetailActivity) :
    FileCallBack(destDir, destName) {
    override fun onError(call: Call, e: Exception, id: Int) {
        activity.AlertToast("保存失败，请稍后再试")
    }

    override fun onResponse(response: File, id: Int) {
        activity.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + response.absolutePath)
            )
        )
        activity.AlertToast("保存成功,文件位置:file://" + response.absolutePath)
    }

}
