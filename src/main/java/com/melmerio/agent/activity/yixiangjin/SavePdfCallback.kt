/*
 * Downloads a file into the given directory and reports the outcome to the activity through
 * toasts. The file name is read from the Ref once, at construction, so later changes to the Ref
 * leave the target unchanged.
 */
package com.melmerio.agent.activity.yixiangjin

import android.content.Intent
import android.net.Uri

import com.zhy.http.okhttp.callback.FileCallBack

import java.io.File

import kotlin.jvm.internal.Ref

import okhttp3.Call

class SavePdfCallback(destFileDir: String, destFileName: Ref.ObjectRef<String>,private val activity: IntentCpDatailActivity) :
        FileCallBack(destFileDir, destFileName.element) {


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
            activity.AlertToast("保存成功,文件位置:file://${response.absolutePath}")

        }
    }
