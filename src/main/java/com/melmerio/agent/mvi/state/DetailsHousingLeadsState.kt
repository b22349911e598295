/*
 * Sealed states for housing lead details; there are two success cases, one carrying the fetched
 * report particulars model and one for acceptance that carries no data.
 */
package com.melmerio.agent.mvi.state

import com.melmerio.agent.mvi.model.ClientSourceReportParticularsModel

sealed class DetailsHousingLeadsState {

    data object Loading : DetailsHousingLeadsState()


    data object Idle : DetailsHousingLeadsState()

    data class Error(val error: String) : DetailsHousingLeadsState()

    /**
     * 获取房源线索详情成功
     */
    data class ClientSourceReportParticularsSuccess(val clientSourceReportParticularsModel: ClientSourceReportParticularsModel) :
        DetailsHousingLeadsState()

    /**
     * 同意
     */
    data object AcceptSourceReportSuccess : DetailsHousingLeadsState()

}
