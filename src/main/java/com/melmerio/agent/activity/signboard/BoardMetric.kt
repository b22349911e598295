/*
 * Holds one labelled value on a board card, kept as display text.
 */
package com.melmerio.agent.activity.signboard

data class BoardMetric(
    val title: String,
    val value: String
)
