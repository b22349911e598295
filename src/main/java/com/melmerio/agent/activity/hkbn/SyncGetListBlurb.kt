package com.melmerio.agent.activity.hkbn

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue

import com.melmerio.agent.entity.CrmAgentInfo

/**
 * Puts the agent description into the blurb field and keeps it as the store blurb.
 */
suspend fun HkbNetWorkInfoCpActivity.syncGetListBlurb(netInfo: State<CrmAgentInfo?>, des: MutableState<TextFieldValue>) {
    // A missing agent info and a null description both give an empty blurb.
    des.value = TextFieldValue(netInfo.value?.desc ?: "")
    this.store_blurb = des.value.text;
}
