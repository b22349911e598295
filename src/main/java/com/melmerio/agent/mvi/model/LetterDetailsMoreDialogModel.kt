/*
 * Immutable pair of a title and an integer icon value.
 */
package com.melmerio.agent.mvi.model

data class LetterDetailsMoreDialogModel(val title: String, val icon: Int)
