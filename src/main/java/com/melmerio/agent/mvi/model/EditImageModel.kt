/*
 * Holds an image's network address, empty by default, plus a required name.
 */
package com.melmerio.agent.mvi.model

data class EditImageModel(
    /**
    网络图片地址
     */
    var url: String = "",

    var name:String,
)
