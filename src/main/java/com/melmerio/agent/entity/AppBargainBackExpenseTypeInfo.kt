/*
 * Same shape as AppBargainBackBaseInfo: BaseParam plus a bargain_id that defaults to empty.
 */
package com.melmerio.agent.entity

class AppBargainBackExpenseTypeInfo : BaseParam() {
    var bargain_id: String = ""

}
