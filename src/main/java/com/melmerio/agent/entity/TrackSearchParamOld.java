/*
 * Search parameters for trace records with int client and source ids, a date range, a list of
 * agent ids, status, sponsor, type and a trace-status list.
 */
package com.melmerio.agent.entity;

import java.util.List;

/**
 * 行走记录 必传 start_at  end_at
 * 找房源的跟进记录  用 查看房源的跟进记录的字段参数即可
 */
public class TrackSearchParamOld extends BaseParam implements Cloneable {
    public int client_id;//客户编号
    public int source_id;
    public String start_at;
    public String end_at;
    public String counter = "no";  // 计数开关(暂时不用)
    public List<String> agent_id;
    public String status;
    public String sponsor;   //来源 todo:待办跟进；message：消息提醒；challenge：冲刺大户；intention：跟进意向；sell:卖房跟进；auction：卖客跟进(后期还会增加)；""默认：其他
    public String type;
    public List<String> source_trace_status;

    /**
     * Copies through super.clone() and casts. If that throws CloneNotSupportedException, the stack
     * trace is printed and null is returned, so callers must be ready for null.
     */
    @Override
    public Object clone() {
        TrackSearchParamOld me = null;
        try {
            me = (TrackSearchParamOld) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return me;
    }

}
