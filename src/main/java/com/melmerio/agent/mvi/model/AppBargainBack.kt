/*
 * Request parameters that carry one back_id string, built on BaseParam.
 */
package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

class AppBargainBack : BaseParam(){

    //回退id
    var back_id: String = ""
}
