/*
 * Agent profile in which every count is a String, so numeric use needs parsing. is_vip is also
 * text, so compare it as a string rather than as a boolean.
 */
package com.melmerio.agent.entity;

import com.melmerio.agent.activity.hkbn.entity.Answer;

import java.io.Serializable;
import java.util.List;

public class CrmAgentInfo extends BaseEntity implements Serializable {
    public String name;
    public String today_share_num;
    public String month_share_num;
    public String today_visitor_num;
    public String today_care_num;
    public String org_name;
    public String id;
    public String desc;
    public String qr;
    public String avatar;
    public String title;

    public String is_vip;//是否会员；1=是，0=否
    public String vip_type;//会员类型：trial=试用，formal=正式
    public String vip_expire_at;//vip到期时间
    public String default_auto_reply;//默认自动回复
    public List<Answer> auto_res;//自动回复
}
