/*
 * Menu item click listener that passes the bound BaseObject's name to activity.caozuo, then closes
 * the operation window.
 */
package com.melmerio.agent.activity.dzht

import android.view.View

import com.melmerio.agent.entity.BaseObject

/**
 * @Description 详情点击监听
 */
class TypeItemClickListener(private val activity: ElContractDetailActivity, private val baseObject: BaseObject) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val cz =  baseObject.name
        activity.caozuo(cz)
        activity.dissmissOperWindow()
    }

}
