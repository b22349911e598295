/*
 * A name and url pair for one image in CreateApplyParameters' img_url list.
 */
package com.melmerio.agent.mvi.model

class CreateApplyParametersImgUrl {
    var name: String = ""
    var url: String = ""
}
