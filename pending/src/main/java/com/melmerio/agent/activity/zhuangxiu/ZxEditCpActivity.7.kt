package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.melmerio.agent.activity.BaseCpActivity

// This file is an excerpt of ZxEditCpActivity. It holds the helpers that read a
// text field's value and store the room count or area entered into it.
// Members used here but declared elsewhere in the class:
//   fun updateFieldValue(state: MutableState<TextFieldValue>, value: TextFieldValue)
class ZxEditCpActivity : BaseCpActivity() {

    /**
     * Both stay empty until input arrives for their field.
     */
    var mianji = ""
    var huxing = ""

    companion object {
        private fun detailRow3Value(state: MutableState<TextFieldValue>): TextFieldValue {
            return state.value
        }
        private fun onRoomOrAreaInput(
            s: String,
            activity: ZxEditCpActivity,
            state: MutableState<TextFieldValue>,
            it: TextFieldValue
        ) {
            // A unit label of "室" sends the text to huxing; any other label, empty included, sends
            // it to mianji.
            if (s == "室") {
                // The state is read only after updateFieldValue runs, so any change that call
                // makes to it is what gets stored.
                updateFieldValue(state, it)
                activity.huxing = detailRow3Value(state).text
            } else {
                updateFieldValue(state, it)
                activity.mianji = detailRow3Value(state).text
            }
        }
    }
}
