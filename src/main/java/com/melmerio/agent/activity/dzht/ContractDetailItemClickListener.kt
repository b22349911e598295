/*
 * Click listener for one row of the contract detail list. It reads the Param at its fixed position
 * in the adapter's data. When that item has a description, it shows the description in a
 * CustomDialog with a single button that dismisses it.
 */
package com.melmerio.agent.activity.dzht

import android.text.TextUtils
import android.view.View

import com.melmerio.agent.entity.Param
import com.melmerio.agent.utils.CustomDialog

/**
 * @Description 合同数据点击监听
 */
class ContractDetailItemClickListener(private val adapter: ElContractDetailActivity.ContractDeatailListAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val param: Param = adapter.mDatas[position]!!
        // A null or empty description makes the click do nothing.
        if (!TextUtils.isEmpty(param.description)) {
            val builder = CustomDialog.Builder(adapter.mContext)
            builder.setMessage(adapter.mDatas[position]!!.description)
            builder.setTitle("说明")
            builder.setIndex("1")
            builder.setNegativeButton("我知道了~") { dialog, which -> dialog.dismiss() }
            builder.setNegativeColor("蓝色")
            builder.create().show()
        }
    }

}
