/*
 * Request parameters extending BaseParam that carry one supplier company name.
 */
package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

class GetSupplierSimpleDataRequest : BaseParam() {
    // 供应商名称
    var company_name: String = ""
}
