/*
 * Closed set of states for a supplier lookup: idle, loading, success, or an error with a message.
 */
package com.melmerio.agent.mvi.state

import com.melmerio.agent.mvi.model.GetSupplierSimpleDataModel

sealed class QueryEnterpriseInformationState{
    data object Idle : QueryEnterpriseInformationState()

    data object Loading : QueryEnterpriseInformationState()

    /**
     * Success pairs the fetched model with a separate company name string.
     */
    data class GetSupplierSimpleDataSuccess(val getSupplierSimpleDataModel: GetSupplierSimpleDataModel,val companyName:String): QueryEnterpriseInformationState()

    data class Error(val error: String): QueryEnterpriseInformationState()
}
