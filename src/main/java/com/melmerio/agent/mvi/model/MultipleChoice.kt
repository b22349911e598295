/*
 * One option's text with a mutable flag saying whether it is selected.
 */
package com.melmerio.agent.mvi.model

data class MultipleChoice(
    var data: String,
    var isSelect: Boolean
)
