/*
 * Clock-in request fields: ids as ints, coordinates and place text as strings, and links typed
 * with another entity's nested class.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class PunchCardParam extends BaseParam {
    public int community_id;
    public int clockable_id;
    public String placeable_type;
    public String longitude;
    public String latitude;
    public String place;
    public String community_place;
    public String remark;
    public List<LooatDeatil.DataBean.LogBean.LinkBean> links;
}
