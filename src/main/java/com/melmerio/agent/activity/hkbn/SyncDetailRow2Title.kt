package com.melmerio.agent.activity.hkbn

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import com.melmerio.agent.utils.safe

/**
 * Puts [content] into the title field and keeps it as the store title.
 */
suspend fun HkbNetWorkInfoCpActivity.syncDetailRow2Title(content: String?, des: MutableState<TextFieldValue>) {
    des.value = TextFieldValue(safe(content, ""))
    // Stored from the field text, so a null content becomes an empty title rather than null.
    this.store_title = des.value.text;
}
