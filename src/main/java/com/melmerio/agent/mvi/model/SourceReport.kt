/*
 * Request parameters extending BaseParam that carry a single client source report id.
 */
package com.melmerio.agent.mvi.model

import com.melmerio.agent.entity.BaseParam

class SourceReport : BaseParam(){
    //外联ID
    var client_source_report_id: String = ""

}
