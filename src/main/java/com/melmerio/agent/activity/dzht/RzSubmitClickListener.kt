/*
 * Submit handler for the authentication popup. It maps the checked boxes to an auth_method and
 * auth_type code and shows a toast if either is unset. Otherwise it calls yzrzContract when index
 * is 1 and khzrContract for any other index, then closes the popup.
 */
package com.melmerio.agent.activity.dzht

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox

class RzSubmitClickListener(
    private val rlsb: CheckBox?,
    private val frlsb: CheckBox?,
    private val sfz: CheckBox?,
    private val gattxz: CheckBox?,
    private val twtxz: CheckBox?,
    private val hz: CheckBox?,
    private val activity: ElContractDetailActivity,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each later line overrides the earlier result, so frlsb beats rlsb, and hz beats twtxz,
        // gattxz and sfz when several are checked.
        var auth_method = if (rlsb!!.isChecked) "0" else ""
        auth_method = if (frlsb!!.isChecked) "1" else auth_method
        var auth_type = if (sfz!!.isChecked) "0" else ""
        auth_type = if (gattxz!!.isChecked) "B" else auth_type
        auth_type = if (twtxz!!.isChecked) "C" else auth_type
        auth_type = if (hz!!.isChecked) "1" else auth_type
        if (TextUtils.isEmpty(auth_method)) {
            activity.AlertToast("请选择认证类型")
        } else if (TextUtils.isEmpty(auth_type)) {
            activity.AlertToast("请选择证件类型")
        } else {
            if (index == 1) {
                activity.yzrzContract(auth_method, auth_type)
            } else {
                activity.khzrContract(auth_method, auth_type)
            }
            activity.dissmissPopWindow1()
        }
    }



}
