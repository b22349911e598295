/*
 * Holds a metric row with nested sub-items, whose visibility and expansion change in place.
 */
package com.melmerio.agent.activity.signboard

data class MetricItem(
    val name: String,
    var visible: Boolean,
    val subItems: MutableList<MetricSubItem> = mutableListOf(),
    var expanded: Boolean = false
)
