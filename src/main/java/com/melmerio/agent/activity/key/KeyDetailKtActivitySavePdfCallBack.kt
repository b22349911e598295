/*
 * Downloads a file through the OkHttp file callback on behalf of KeyDetailKtActivity. A failure
 * shows a toast, and a success asks the media scanner to index the saved file and shows its path.
 */
package com.melmerio.agent.activity.key

import android.content.Intent
import android.net.Uri
import com.zhy.http.okhttp.callback.FileCallBack
import java.io.File
import kotlin.jvm.internal.Ref
import okhttp3.Call

class KeyDetailKtActivitySavePdfCallBack(
  str: String?,
  filePart1: Ref.ObjectRef<String>,
  private val activity: KeyDetailKtActivity
) :
  FileCallBack(
    str,
    filePart1.element
  ) {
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
    activity.AlertToastCenter("保存成功,文件位置:file://" + response.absolutePath)
  }
}
