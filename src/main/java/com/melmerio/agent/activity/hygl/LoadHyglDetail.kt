/*
 * Initialises the model's request with the activity's base context, then fetches details only when
 * mId is non-null.
 */
package com.melmerio.agent.activity.hygl

import com.melmerio.agent.activity.approval.model.HyglModel

fun loadHyglDetail(hyglModel: HyglModel, act: HyglCpDetailActivity) {
    hyglModel.initRequest(act.baseContext)
    act.mId?.let {
        hyglModel.getHyglDetail(it)
    }
}
