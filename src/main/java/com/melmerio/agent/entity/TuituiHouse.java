/*
 * Serializable listing row used by TuiListEntity and TuituiXsList. It holds place names, price,
 * area, floor, counts, tags, commission and rank fields, all strings except tags.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class TuituiHouse implements Serializable {

    public String id;
    public String type;
    public String source_id;
    public String change_type_zh;
    public String relation_source;
    public String community_name;
    public String business_name;
    public String district_name;
    public String city_name;
    /**
     * unit_price and price are both strings, so sorting or summing needs parsing first.
     */
    public String unit_price;
    public String price;
    public String area;
    public String cur_floor;
    public String launch_date;
    public String focus_num;
    public String dk_num;
    public String agent_num;
    public String house_type;
    /**
     * The only non-String field; Serializable also needs the list object itself to be
     * serializable.
     */
    public List<String> tags;
    public String come_from;
    public String urls;
    public String ys_comm; //佣金
    public String ys_percent; //佣金比例
    public String my_rank; //排名
    public String full_org_name;//部门
    public String bargainCount;
    //简报独有
    public String community_title;
    public String agent_name;
    public String category;
    public String status;
    public String created_at;
}
