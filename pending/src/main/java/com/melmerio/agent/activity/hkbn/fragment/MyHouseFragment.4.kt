package com.melmerio.agent.activity.hkbn.fragment

import com.melmerio.agent.activity.hkbn.entity.MyHListParam
import com.melmerio.agent.fragment.BaseFragment

class MyHouseFragment : BaseFragment() {

    // 新房参数对象
    private var newHListParam: MyHListParam? = null

    
    /**
     * 新房输入校验
     */
    private fun checknewfwInput(): Boolean {
        // True if any of price, room or square is set; throws while newHListParam is null.
        return !(newHListParam!!.price == null && newHListParam!!.room == null &&
                newHListParam!!.square == null)
    }

}
