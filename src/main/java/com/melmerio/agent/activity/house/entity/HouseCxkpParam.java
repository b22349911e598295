/*
 * BaseParam subclass sending an open category, a verify type and a TwoOpenBean.Circulation value.
 */
package com.melmerio.agent.activity.house.entity;

import com.melmerio.agent.entity.BaseParam;
import com.melmerio.agent.entity.TwoOpenBean;

public class HouseCxkpParam extends BaseParam {

    public String open_category;

    public String verify_type;

    public TwoOpenBean.Circulation circulation;

}
