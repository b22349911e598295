package com.melmerio.agent.activity.hkbn.fragment

import com.melmerio.agent.activity.hkbn.entity.AddHListParam
import com.melmerio.agent.fragment.BaseFragment

// Holds the draft house-listing parameters and checks whether at least one
// of the price, room and square-area fields of the form has been filled in.
class AddHouseFragment1 : BaseFragment() {

    private var newHListParam: AddHListParam? = null

    /**
     * Returns false only when price, room and square are all null; throws if newHListParam was
     * never set.
     */
    private fun checknewfwInput() :Boolean{
        if (newHListParam!!.price == null && newHListParam!!.room == null && newHListParam!!.square == null){ //如果都为空
            return false
        }
        return true
    }
}
