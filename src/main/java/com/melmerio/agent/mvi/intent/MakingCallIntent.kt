/*
 * A single request with no arguments, hence a data object.
 */
package com.melmerio.agent.mvi.intent

sealed class MakingCallIntent {
    data object AgentSelfChangeMobile : MakingCallIntent()
}
