/*
 * Holds a typed, hinted metric group whose expanded flag starts true and can change in place.
 */
package com.melmerio.agent.activity.signboard

data class BoardSectionData(
    val type: BoardSectionType,
    val title: String,
    val hint: String,
    val metrics: List<MetricItem>,
    var expanded: Boolean = true
)
