/*
 * Holds a titled board card: colours, an icon that defaults to 1, and its metrics.
 */
package com.melmerio.agent.activity.signboard

data class BoardSection(
    val title: String,
    val badgeText: String,
    val dotColor: Int,
    val cardBackground: Int,
    val iconRes: Int = 1,
    val metrics: List<BoardMetric>
)
