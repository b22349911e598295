/*
 * Four read-only strings with empty defaults, with equality and copy from data class.
 */
package com.melmerio.agent.mvi.model

data class Data(
    val ext: String = "",
    val name: String = "",
    val org_name: String = "",
    val url: String = ""
)
