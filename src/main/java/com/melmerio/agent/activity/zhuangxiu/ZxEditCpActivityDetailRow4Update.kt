/*
 * Overwrites des with a fresh TextFieldValue of content, defaulted through safe to an empty
 * string, with the cursor at the start.
 */
package com.melmerio.agent.activity.zhuangxiu

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.melmerio.agent.utils.safe

internal class ZxEditCpActivityDetailRow4Update(
    private val content: String,
    private val des: MutableState<TextFieldValue>,
) {
    operator fun invoke() {
        des.value = TextFieldValue(safe(content, ""))
    }
}
