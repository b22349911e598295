/*
 * Handles taps on an edit-screen row, picking the action from the row's index string. "1" and "2"
 * open the activity's first and second selector dialogs. "3" builds an intent for
 * SelectHouseOrgActivity with the activity's mContext and starts it through the activity's
 * launcher. Any other index ignores the tap.
 */
package com.melmerio.agent.activity.zhuangxiu

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.activity.SelectHouseOrgActivity
import com.melmerio.agent.utils.LogUtil

internal class ZxEditCpActivityDetailRow1Handler(
    private val index: String,
    private val activity: ZxEditCpActivity,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            when (index) {
                "1" -> activity.showSelectorDialog1()

                "2" -> activity.showSelectorDialog2()

                "3" -> {
                    LogUtil.i("zhangsan", "index")
                    val intent =
                        Intent(activity.mContext, SelectHouseOrgActivity::class.java)
                    // The "from" extra is passed to the started screen unchanged, as a marker of
                    // which caller opened it.
                    intent.putExtra("from", "选择经纪人")
                    activity.launcher.launch(intent)
                }
            }

        })
    }
}
