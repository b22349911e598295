/*
 * On a tap, builds an explicit Intent for SelectHouseOrgActivity and starts it through the
 * activity's launcher1 instead of calling startActivity directly.
 */
package com.melmerio.agent.activity.loupan

import android.content.Intent
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.melmerio.agent.activity.SelectHouseOrgActivity

class SelectHouseOrgTapHandler(
    private val activity: LoupanListNewCpActivity
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            val intent = Intent(activity.mContext, SelectHouseOrgActivity::class.java)
            intent.putExtra("from", "请选择")
            activity.launcher1.launch(intent)
        })
    }
}
