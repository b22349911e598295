package com.melmerio.agent.entity;

import java.util.List;

public class TodoSearchParam extends BaseParam implements Cloneable {


    /**
     * Shallow copy, so the copy shares the org_id list with the original. If copying fails it logs
     * and returns null.
     */
    @Override
    public Object clone() {
        TodoSearchParam me = null;
        try {
            me = (TodoSearchParam) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return me;
    }

    /**
     * 待办跟进 schedule
     * 待办报备跟进 report_trace
     * 待办带看跟进 dk_trace
     * 待办跟进意向客 intention_trace
     * 待办出租房源 new_schedule_lease_source
     * 待办出售房源 new_schedule_buy_source
     * 待办冲刺大户 onedrive
     * 待办卖客 escalate
     * 待办卖房 follow_at
     * 待办出售堪查 recommend_survey
     * 待办出租堪查 lease_recommend_survey
     * 待办出租房源审核 new_lease_source_audit
     * 待办出售房源审核 new_buy_source_audit
     */
    public String setting_name;

    public String start_at;//时间
    public String end_at;
    public String agent_id;//经纪人
    public String status;
    public String transact;//进度  跟进意向客 intention_schedule - done、cancel
    public String type;

    /**
     * Changing this list on a clone also changes the original's list.
     */
    public List<String> org_id;//经纪人 必传
    public boolean if_me;

    public String tab;//	状态: all(全部),will_handled(待处理),handled(已处理)  待办跟进独有
}
