package com.melmerio.agent.entity;

import java.util.List;

/**
 * 行走记录 必传 start_at  end_at
 * 找房源的跟进记录  用 查看房源的跟进记录的字段参数即可
 */
public class TrackSearchParam extends BaseParam implements Cloneable {
    /**
     * Ids are strings here, while TrackSearchParamOld uses int.
     */
    public String client_id;
    public String company_id;
    public String org_type; // org_type 我所有的 my 公司所有的 company  该组织下的 org  下属（除我之外的）number
    public String source_id;
    public String start_at;
    public String end_at;
    public String counter = "no";  // 计数开关(暂时不用)
    public List<String> org_id;
    public String status;
    public String type;
    public String sponsor;   //来源  todo:待办跟进；message：消息提醒；challenge：冲刺大户；intention：跟进意向；sell:卖房跟进；auction：卖客跟进(后期还会增加)；""默认：其他 recommend_survey recommend_lease_survey
    public String category;
    public String uuid;
    public String uuid_type;
    public String agent_id;   //经纪人
    /**
     * Ten per page unless it is overridden.
     */
    public int page_size = 10;
    public String scope;//报表的跳转参数
    public List<String> source_trace_status;//action_survey 排期中的   scheduled  完成   done 取消  cancel

    /**
     * Shallow copy, so the org_id and source_trace_status lists are shared with the original. If
     * copying fails it logs and returns null.
     */
    @Override
    public Object clone() {
        TrackSearchParam me = null;
        try {
            me = (TrackSearchParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return me;
    }

}
