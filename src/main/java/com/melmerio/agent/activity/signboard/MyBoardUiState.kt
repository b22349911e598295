/*
 * Holds the board's sections; the default is an empty list, which the board renders as no
 * sections.
 */
package com.melmerio.agent.activity.signboard

data class MyBoardUiState(
    val sections: List<BoardSection> = emptyList()
)
