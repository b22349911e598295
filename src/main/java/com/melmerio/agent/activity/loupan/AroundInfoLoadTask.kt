/*
 * A suspend block that asks the view model to load around-info data for one community and the
 * selected category.
 */
package com.melmerio.agent.activity.loupan

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class AroundInfoLoadTask(
    private val viewModel: LoupanDetailCpActivity.LoupanDetailViewModel,
    private val communityId: Int,
    private val selectedCategory: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The state is read when the block runs, not when the object is built.
        viewModel.loadAroundInfo(communityId, selectedCategory.value)
    }
}
