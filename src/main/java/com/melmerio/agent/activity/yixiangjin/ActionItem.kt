package com.melmerio.agent.activity.yixiangjin

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One entry of the "more" operations menu: a server button label with its menu id and icon.
 */
data class ActionItem(val id: String, val label: String, val icon: ImageVector)
