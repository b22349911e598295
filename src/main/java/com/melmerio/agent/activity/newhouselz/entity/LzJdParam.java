/*
 * Plain data holder extending BaseParam with client, community, price, room and signing fields, a
 * type, a reminder and links. It also holds seven LzBbDetail.Data.Info blocks named offer,
 * simpleSign, onlineSign, back, knot, reward and commission.
 */
package com.melmerio.agent.activity.newhouselz.entity;

import com.melmerio.agent.entity.BaseParam;
import com.melmerio.agent.entity.LzBbDetail;
import com.melmerio.agent.entity.NewBbParam;

import java.util.List;

/**
 * LzJd参数
 */
public class LzJdParam extends BaseParam {
    public String agent_id;
    public String client_id;
    public String client_phone_id;
    public String community_id;
    public String community_name;
    public String content;
    public String new_source_report_id;
    public String org_id;
    public String type;
    public String price;
    public String room;
    public String report_client_name;
    public String report_client_phone;
    public String signed_at;
    public String status_zh;
    public boolean is_reminder;
    public String reminded_at;
    public List<NewBbParam.Link> links;

    /**
     * All seven blocks share one type, and each stays null unless assigned.
     */
    public LzBbDetail.Data.Info offer_info;
    public LzBbDetail.Data.Info simpleSign_info;
    public LzBbDetail.Data.Info onlineSign_info;
    public LzBbDetail.Data.Info back_info;
    public LzBbDetail.Data.Info knot_info;
    public LzBbDetail.Data.Info reward_info;
    public LzBbDetail.Data.Info commission_info;
}
