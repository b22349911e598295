/*
 * Sealed states for the calling screen, whose only success outcome is the mobile-number change.
 */
package com.melmerio.agent.mvi.state

/**
 * 拨打电话页面状态
 */
sealed class MakingCallState {
    // 成功状态
    data object AgentSelfChangeMobileSuccess : MakingCallState()

    data object Idle : MakingCallState()
    data object Loading : MakingCallState()
    data class Error(val error: String) : MakingCallState()
}
