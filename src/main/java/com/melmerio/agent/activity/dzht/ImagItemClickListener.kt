/*
 * Click listener for one attachment in the contract detail, which acts on the item's suffix. For
 * zip and rar it shows a toast and stops. For photo it opens KeyImgActivty with a one-image list.
 * For any other suffix it passes the link to the adapter's file browser.
 */
package com.melmerio.agent.activity.dzht

import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.melmerio.agent.activity.KeyImgActivty

/**
 * @Description 图片点击事件
 */
class ImagItemClickListener(
    private val adapter: ElContractDetailActivity.ImagAdapter,
    private val position: Int,
    private val activity: ElContractDetailActivity
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val link = adapter.mDatas[position]!!.link!!
        val name = link.substring(link.lastIndexOf("/") + 1, link.length)
        val suffix = adapter.mDatas[position]!!.suffix
        // Archives return here, so neither the image viewer nor the file browser is opened for
        // them.
        if (TextUtils.equals(suffix, "zip") || TextUtils.equals(
                suffix,
                "rar"
            )
        ) {
            adapter.AlertToast("该文件不支持在线预览")
            return
        }
        if (TextUtils.equals(suffix, "photo")) {
            // Single-element list with start position 0, so the viewer opens on this image.
            val lists = ArrayList<String>()
            lists.add(adapter.mDatas[position]!!.link)
            val intent = Intent(adapter.mContext, KeyImgActivty::class.java)
            intent.putStringArrayListExtra("url", lists)
            intent.putExtra("pos", 0)
            activity.startActivity(intent)
        } else {
            adapter.startFileBrowser(adapter.mDatas[position]!!.link)
        }
    }
}
