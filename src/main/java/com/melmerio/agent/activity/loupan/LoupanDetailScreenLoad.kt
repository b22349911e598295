/*
 * Calls initRequest with the context before loadCommunityInfo for the given community id.
 */
package com.melmerio.agent.activity.loupan

import android.content.Context

internal fun loadLoupanDetailScreen(viewModel: LoupanDetailCpActivity.LoupanDetailViewModel, context: Context, communityId: Int) {
    viewModel.initRequest(context)
    viewModel.loadCommunityInfo(communityId)
}
