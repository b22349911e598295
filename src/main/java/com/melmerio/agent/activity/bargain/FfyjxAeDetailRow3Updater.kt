/*
 * Replaces des with a new TextFieldValue of content, passed through safe with an empty fallback,
 * which also resets the cursor.
 */
package com.melmerio.agent.activity.bargain

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.melmerio.agent.utils.safe

internal fun updateDetailRow3Des(content: String?, des: MutableState<TextFieldValue>) {
    des.value = TextFieldValue(safe(content, ""))
}
