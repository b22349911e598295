/*
 * Shows a full-screen interstitial with the company icon, then after one second opens HomeActivity
 * and closes itself. A Handler on the creating thread's looper holds the delayed step. onDestroy
 * clears it, so leaving early does not launch HomeActivity.
 */
package com.melmerio.agent.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmerio.agent.R
import com.melmerio.agent.databinding.ActivityExcessivePagesBinding
import com.melmerio.agent.utils.PreferenceUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

class ExcessivePagesActivity: Activity() {
    private lateinit var binding: ActivityExcessivePagesBinding
    private val h = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status and navigation bars before the layout is set.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init()
        binding = ActivityExcessivePagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The icon URL is read from the user_company_icon preference; when it is empty, Glide is
        // never called.
        val url = PreferenceUtils.readStrConfig("user_company_icon",this)
        if(!TextUtils.isEmpty(url)) Glide.with(binding.root)
            .load(url)
            .placeholder(R.drawable.excessive_pages_login)//加载中显示的占位图
            .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存选择，这里是表示原始图和处理后的图都缓存。
            .into(binding.ivUserIcon)
        h.postDelayed({
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
            // Finishing removes this screen from the back stack, so Back from HomeActivity does
            // not return here.
            finish()
        }, 1000) // 将延迟的代码加入到消息队列
    }

    override fun onDestroy() {
        // Passing null removes every pending runnable and message on this Handler.
        h.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
