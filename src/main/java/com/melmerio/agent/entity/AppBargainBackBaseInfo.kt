/*
 * Request parameters: BaseParam plus one bargain_id string, empty by default.
 */
package com.melmerio.agent.entity

class AppBargainBackBaseInfo : BaseParam() {
    var bargain_id: String = ""

}
