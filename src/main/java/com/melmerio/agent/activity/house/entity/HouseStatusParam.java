/*
 * BaseParam subclass reporting a house's sale and lease status together with layout counts, prices
 * and pay ways as Strings. It also carries the verify_type and circulation pair found in
 * HouseCxkpParam.
 */
package com.melmerio.agent.activity.house.entity;

import com.melmerio.agent.entity.BaseParam;
import com.melmerio.agent.entity.RequireRatio;
import com.melmerio.agent.entity.TwoOpenBean;

import java.util.List;

public class HouseStatusParam extends BaseParam {

    public String sale_status;

    public String verify_type;

    public TwoOpenBean.Circulation circulation;

    public String category;

    public String arch_square;
    public String room;
    public String hall;
    public String toilet;
    public String kitchen;
    public String balcony;

    public String lease_status;

    public String lease_price;

    public String low_lease_price;

    public String lease_pay_way;

    /**
     * The only list field; it holds RequireRatio entries and is null until assigned.
     */
    public List<RequireRatio> required_auto;
    public String low_price;

    public String high_price;

    public String pay_way;

}
