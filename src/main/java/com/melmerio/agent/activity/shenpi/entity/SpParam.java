package com.melmerio.agent.activity.shenpi.entity;

import com.melmerio.agent.entity.BaseParam;

import java.util.List;

/**
 * 获取考勤审批参数
 */
public class SpParam extends BaseParam {
    /**
     * Page length. It is 10 unless the caller sets another value.
     */
    public int page_size = 10;
    public String agent_id;
    public List<String> org_id;

    /**
     * type and small_type take the codes listed beside them, as plain strings with no validation
     * here.
     */
    public String type; // 	prove|为证明审批 ,ignore|忽略打卡 ,forget|忘打卡,behind|迟到,leave_early|早退,absent 旷工,business | 出差,bargain 合同归档,apply_take_like 带看申请,return 人员返岗,paper_sign_in 纸质备案申请

    /***
     * 	工单类型 ：custom_leave_apply | 自定义工作请假,forget | 忘打卡,behind | 迟到,leave_early | 早退,absent | 旷工,business | 出差,out | 外勤,prove | 公务证明,holiday_setting | 节假日加班,work_leave | 工作请假,overtime | 工作加班
     */
    public String small_type; // 	工单小类 : custom_leave_apply | 自定义工作请假,forget | 忘打卡,behind | 迟到,leave_early | 早退,absent | 旷工,business | 出差,out | 外勤,prove | 公务证明,holiday_setting | 节假日加班,work_leave | 工作请假,overtime | 工作加班
    public String start_at; // 	筛选时间段（开始时间）
    public String end_at; //      筛选时间段（结束时间）
    public String agent_type;// 	全部 :all |全部， my|我的， others|下属人员
    /**
     * date_type is a string holding "1", "2" or "3", not an int.
     */
    public String date_type; //  	1 打卡时间，2 申请时间，3 审批时间
    public String bargain_uuid;
    public String bargain_type;
    public String status;
}
