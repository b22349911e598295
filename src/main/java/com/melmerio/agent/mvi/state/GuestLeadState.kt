/*
 * Screen states for guest leads: idle, loading, or failed with a message.
 */
package com.melmerio.agent.mvi.state

sealed class GuestLeadState {
    data object Idle : GuestLeadState() // 闲置状态
    data object Loading : GuestLeadState() // 加载中
    data class Error(val error: String) : GuestLeadState() // 错误状态
}
