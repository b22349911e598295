/*
 * Initializes the agent model from the activity's base context, then requests the agent's detail
 * by its id.
 */
package com.melmerio.agent.activity.contact

import com.melmerio.agent.activity.approval.model.AgentModel

internal suspend fun loadAgentDetail(
    agentModel: AgentModel,
    activity: AgentDetailCpActivity
) {
    agentModel.initRequest(activity.baseContext)
    val agentId = activity.agentId
    // Runs only after initRequest, which the request relies on.
    agentModel.getAgentDetail(agentId)
}
