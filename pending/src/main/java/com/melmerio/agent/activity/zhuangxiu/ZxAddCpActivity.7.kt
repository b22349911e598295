package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.melmerio.agent.activity.BaseCpActivity

class ZxAddCpActivity : BaseCpActivity() {

    //房间类型
    var huxing = ""

    //房间面积
    var mianji = ""

    private fun readDetailRowValue(state: MutableState<TextFieldValue>): TextFieldValue {
        return state.value
    }

    // "室" rows store the room type; every other row stores the area
    private fun handleDetailRowChange(
        configurationName: String,
        activity: ZxAddCpActivity,
        state: MutableState<TextFieldValue>,
        it: TextFieldValue,
    ) {
        when (configurationName) {
            "室" -> {
                updateDetailRowState(state, it)
                // Read back after updateDetailRowState, so huxing takes whatever text the state
                // holds after that call, not necessarily the raw input.
                activity.huxing = readDetailRowValue(state).text
            }

            else -> {
                updateDetailRowState(state, it)
                // Same order here: mianji copies the state only after updating it.
                activity.mianji = readDetailRowValue(state).text
            }
        }
    }

}
