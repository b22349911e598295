package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.melmerio.agent.utils.safe

/**
 * Sets the description text for detail row 6 by safely unwrapping the nullable
 * content string before constructing a [TextFieldValue].
 */
class DetailRow6TextSetter(
    private val content: String?,
    private val des: MutableState<TextFieldValue>,
) {
    fun run() {
        // Replacing the whole value resets the cursor to the start, since no selection is passed.
        des.value = TextFieldValue(safe(content, ""))
    }
}
