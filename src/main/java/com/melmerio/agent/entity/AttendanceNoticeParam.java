package com.melmerio.agent.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class AttendanceNoticeParam extends BaseParam implements Serializable{
    /*
		if_approve               是否包含审批通知（例如：加班， 请假）               默认为true
		if_attendance            是否包含考勤（上下班）                             默认为true
      	if_basic_salary          是否包含基础工资（员工进转调离、社保公积金、工资审批中的提成数据）  默认为false
      	if_commission_salary     是否包含提成工资（员工进转调离、社保公积金、工资审批中的提成数据）  默认为false
    */
    public String type;  //消息类型  approve_status： 申请单状态   approve_setting： 审批流程模板   approve_type:审批分类   approve: 审批人查看审批   ccer: 抄送人查看审批  applier: 申请人查看审批     滴咚          tidong        我的申请     plicant       抄送我的  ccer          审批类型      approve_type
    public String approve_type;  //消息分类  审批类型 toolbar        时间类型 schedule    分类        category
    public String box_type;  //消息盒子类型 需要判断
    public String keyword;  //关键字搜索
    public String sponsor; 	//消息提醒人
    public String status;  //消息status 	string  否 消息已读未读（unread：未读0；read：已读1）、申请单状态（applied: 审批中，pending：审批中，pass：通过，refuse：拒绝, ended：结束
    public String relation_type; //消息关联类型 (系统消息 无需传参，申请单 gallery_approve，员工变动：staff_net，提成工资：staff_notify，变动（绩效，提成）：bounty_recode，晋升：overdue，调岗：post_change，转岗：post_trans，离职：post_reco，逾期工资：wage_overdue，路程或车辆：approve_trip，公章：approve_seal，证件：approve_certificates，用章：approve_seal_used，文书：approve_deocument，延期：post_postpone   渠道谈单：transactions；新盘小蜜：xm_transactions)
    public String relation_uuid; //消息关联类型uuid  (系统消息 无需传参，)
    public String start_at; //起始日期 （创建日期或审批单流程）
    public String end_at;  //结束日期
    /**
     * These defaults match the block above: approvals and attendance are included, salary data is
     * excluded unless set.
     */
    public boolean if_approve = true;
    public boolean if_attendance = true;
    public boolean if_basic_salary = false;
    public boolean if_commission_salary = false;
    /**
     * Plain boolean, so it is false unless set.
     */
    public boolean if_common; //常用签名为true
    /**
     * Gson runs the implicit no-arg constructor, so keys missing from str keep the defaults above.
     */
    public static AttendanceNoticeParam objectFromData(String str) {
        return new Gson().fromJson(str, AttendanceNoticeParam.class);
    }

}
