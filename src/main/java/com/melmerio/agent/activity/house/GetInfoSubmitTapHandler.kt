/*
 * Handles taps on the submit control in three steps: it rechecks the flags for the current mode,
 * validates the required price fields, then sends a HouseTjParam through
 * activity.mModel.updateSourcePrice. Sale mode reads the total from totalCostState and the floor
 * from activity.sdijia, while lease mode reads zujinCostState and activity.zdijia. The progress
 * dialog shown before the request is hidden in the callback, and a true status sets result 1 and
 * closes the activity.
 */
package com.melmerio.agent.activity.house

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.input.TextFieldValue
import com.melmerio.agent.activity.house.entity.HouseTjParam

/**
 * Validates the entered sale or lease prices and submits them.
 */
class GetInfoSubmitTapHandler(private val activity: HouseTjCpActivity, private val totalCostState: MutableState<TextFieldValue>, private val zujinCostState: MutableState<TextFieldValue>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            if (activity.isSale!!){
                if (!activity.skp){
                    activity.AlertToastCenter("暂未开盘不支持调价")
                    return@detectTapGestures
                }
                if (!activity.sqx){
                    activity.AlertToastCenter("暂无调价权限")
                    return@detectTapGestures
                }
            }else{
                if (!activity.zkp){
                    activity.AlertToastCenter("暂未开盘不支持调价")
                    return@detectTapGestures
                }
                if (!activity.zqx){
                    activity.AlertToastCenter("暂无调价权限")
                    return@detectTapGestures
                }
            }
            var num = 0
            val param = HouseTjParam()
            if (activity.isSale!!) {
                // Both flags are cleared first so an error mark from an earlier tap disappears
                // once that field is filled.
                activity.isvssj = false
                activity.isvsdj = false
                if (android.text.TextUtils.isEmpty(totalCostState.value.text)) {
                    activity.isvssj = true
                    num++
                }
                if (android.text.TextUtils.isEmpty(activity.sdijia)) {
                    activity.isvsdj = true
                    num++
                }
                if (num > 0) {
                    activity.AlertToastCenter("请输入必填项")
                    return@detectTapGestures
                }
                try {
                    val p1 = totalCostState.value.text.toDoubleOrNull()
                    val p2 = activity.sdijia!!.toDoubleOrNull()
                    if (p2 != null && p1 != null && p2 > p1) {
                        activity.AlertToastCenter("底价不能大于总价")
                        return@detectTapGestures
                    }
                } catch (_: Exception) {
                }
                // The dialog stays up until the updateSourcePrice callback runs
                // hideProgressDialog.
                activity.showProgressDialog()
                param.type = "sale"
                param.high_price = totalCostState.value.text
                param.low_price = activity.sdijia
                // The lease fields are nulled explicitly so only sale prices travel in this
                // request, whatever HouseTjParam holds by default.
                param.lease_price = null
                param.low_lease_price = null
                activity.mModel.updateSourcePrice(activity.houseid, param) { status, message ->
                    activity.hideProgressDialog()
                    activity.AlertToast(message)
                    // Only a true status finishes with result 1. Any other outcome leaves the
                    // screen open with the returned message shown.
                    if (status == true) {
                        activity.setResult(1)
                        activity.finish()
                    }
                }
            } else {
                // Mirrors the sale branch, using the lease amount and lease floor. The same
                // floor-above-total message is shown here.
                activity.isvrdj = false
                activity.isvrzj = false
                if (android.text.TextUtils.isEmpty(zujinCostState.value.text)) {
                    activity.isvrzj = true
                    num++
                }
                if (android.text.TextUtils.isEmpty(activity.zdijia)) {
                    activity.isvrdj = true
                    num++
                }
                if (num > 0) {
                    activity.AlertToastCenter("请输入必填项")
                    return@detectTapGestures
                }
                try {
                    val p1 = zujinCostState.value.text.toDoubleOrNull()
                    val p2 = activity.zdijia!!.toDoubleOrNull()
                    if (p2 != null && p1 != null && p2 > p1) {
                        activity.AlertToastCenter("底价不能大于总价")
                        return@detectTapGestures
                    }
                } catch (_: Exception) {
                }
                activity.showProgressDialog()
                param.type = "lease"
                param.lease_price = zujinCostState.value.text
                param.low_lease_price = activity.zdijia
                // Sale fields are nulled so this request carries only lease prices.
                param.high_price = null
                param.low_price = null
                activity.mModel.updateSourcePrice(activity.houseid, param) { status, message ->
                    activity.hideProgressDialog()
                    activity.AlertToast(message)
                    if (status == true) {
                        activity.setResult(1)
                        activity.finish()
                    }
                }
            }
        })
    }
}
