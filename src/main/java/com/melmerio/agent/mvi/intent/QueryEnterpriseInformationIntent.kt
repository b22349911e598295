/*
 * One request, keyed by a company name string rather than an id.
 */
package com.melmerio.agent.mvi.intent

sealed class QueryEnterpriseInformationIntent {
    data class GetSupplierSimpleData(val companyName: String) : QueryEnterpriseInformationIntent() //查询获取供应商信息
}
