package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.melmerio.agent.activity.BaseCpActivity

class ZxEditCpActivity : BaseCpActivity() {

    // Budget text typed into the half-package and full-package budget rows
    var bbys: String? = null
    var qbys: String? = null

    private fun readDetailRow4State(state: MutableState<TextFieldValue>): TextFieldValue {
        return state.value
    }

    private fun setDetailRow4Value(state: MutableState<TextFieldValue>, value: TextFieldValue) {
        state.value = value
    }

    /**
     * Calls DetailRow1 on the passed activity rather than on this, so the caller decides which
     * instance's rows are drawn.
     */
    @Composable
    private fun restartDetailRow1(
        activity: ZxEditCpActivity,
        title: String,
        ms: String,
        t: Boolean,
        v: String
    ) = activity.DetailRow1(title, ms, t, v)

    /**
     * Only the exact title "半包预算" stores into bbys; every other title, including an empty one,
     * stores into qbys, so a new DetailRow4 title would overwrite qbys.
     */
    private fun onDetailRow4Changed(
        title: String,
        activity: ZxEditCpActivity,
        state: MutableState<TextFieldValue>,
        value: TextFieldValue
    ) {
        if (title == "半包预算") {
            // The state is written before it is read back, so the stored budget text always equals
            // the value just typed.
            setDetailRow4Value(state, value)
            activity.bbys = readDetailRow4State(state).text
        } else {
            setDetailRow4Value(state, value)
            activity.qbys = readDetailRow4State(state).text
        }
    }

    /**
     * Assigning a MutableState value makes Compose recompose the composables that read that state.
     */
    private fun setInfoTextValue(state: MutableState<TextFieldValue>, value: TextFieldValue) {
        state.value = value
    }

    private fun setInfoStringValue(state: MutableState<String>, value: String) {
        state.value = value
    }

    private fun setInfoTextFieldValue(state: MutableState<TextFieldValue>, value: TextFieldValue) {
        state.value = value
    }

    private fun setInfoStringValueAgain(state: MutableState<String>, value: String) {
        state.value = value
    }

    @Composable
    private fun restartDetailRow3(activity: ZxEditCpActivity, title: String, value: String, date: String) =
        activity.DetailRow3(title, value, date)

    @Composable
    private fun restartDetailRow4(activity: ZxEditCpActivity, title: String, value: String, date: String) =
        activity.DetailRow4(title, value, date)

    @Composable
    private fun restartDetailRow6(activity: ZxEditCpActivity, teamName: String, item: String, imageUrl: String) =
        activity.DetailRow6(teamName, item, imageUrl)

    private fun setDetailRow6Value(state: MutableState<TextFieldValue>, value: TextFieldValue) {
        state.value = value
    }

    @Composable
    private fun restartDetailRow7(activity: ZxEditCpActivity, labelText: String, item: String, item2: String) =
        activity.DetailRow7(labelText, item, item2)

    private fun setDetailRow7Value(state: MutableState<TextFieldValue>, value: TextFieldValue) {
        state.value = value
    }

    private fun setDetailRow3Value(state: MutableState<TextFieldValue>, value: TextFieldValue) {
        state.value = value
    }
}
