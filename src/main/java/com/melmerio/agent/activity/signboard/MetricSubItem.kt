/*
 * Holds a named sub-option whose selected flag can be toggled in place.
 */
package com.melmerio.agent.activity.signboard

data class MetricSubItem(
    val name: String,
    var selected: Boolean
)
