/*
 * Opens KeyImgActivty when an attachment is tapped. It passes the png, jpg and jpeg links from the
 * activity's qtfj list, plus the tapped link's index among them. A null list or null link throws
 * inside the try, so the tap only prints the stack trace.
 */
package com.melmerio.agent.activity.dzht

import android.content.Intent
import android.text.TextUtils

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.melmerio.agent.activity.KeyImgActivty

import kotlin.jvm.internal.Ref

class QtfjPreviewTapHandler(
    private val activity: UploadDzhtCpActivity,
    private val name: Ref.ObjectRef<String>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                try {
                    val imgUrlList = ArrayList<String>()
                    for (pic in activity.qtfj!!) {
                        val link = pic?.link!!
                        // The extension is the text after the last dot, compared case by case:
                        // "b.PNG" gives "PNG" and is skipped. With no dot, lastIndexOf gives -1,
                        // so the whole link is compared.
                        val imgType = link.substring(
                            link.lastIndexOf(".") + 1,
                            link.length
                        )
                        // Only image attachments are shown in the viewer
                        if (TextUtils.equals(imgType, "png") || TextUtils.equals(
                                imgType,
                                "jpg"
                            ) || TextUtils.equals(imgType, "jpeg")
                        ) {
                            imgUrlList.add(link)
                        }
                    }
                    // name is read at tap time, and the index is -1 when it is not one of the
                    // collected image links.
                    val curUrlPosition = imgUrlList.indexOf(name.element)
                    val intent = Intent(activity.mContext, KeyImgActivty::class.java)
                    intent.putStringArrayListExtra("url", imgUrlList)
                    intent.putExtra("pos", curUrlPosition)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        )
    }
}
