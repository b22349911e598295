package com.melmerio.agent.entity;

public class Attendance {
    public Approve approve;
    public Tags tags;
    public String on_and_off_time; //正常上下班时间 如: 10:00-18:00
    /**
     * The status codes arrive as the strings "0", "1" and "2", so compare them as strings, not
     * ints.
     */
    public String clock_status; //打卡状态: 0:迟到 1：正常  2：缺卡
    /**
     * Uses the same string codes as clock_status.
     */
    public String new_clock_status; //修改打卡状态 0:迟到   1：正常   2：缺卡
    public String clock_time; //打开时间，如 17:30
    public String clock_type;//attendance_time 上班签到  closing_time 下班签退
    public String clock_address; // 如果是在公司打的 就显示公司地址 不是则显示详细的 就是没有签到的人
    public String sub_title; // 副标题
    public int id;//根据分类id获取下一层分类
    public String title; // 主标题
    public boolean if_reapply; //是否显示重新申请按钮,true 显示
    public boolean if_show_clock;

    public  ClockLog clock_log; //打卡记录

    public static class ClockLog {
        public String handle;
        public String new_data;
        public String old_data;
    }

    /**
     * approve_status uses the same values as Approve.status: pass, processing and refuse.
     */
    public static class Tags {
//        approve_status 审批状态  "pass":审批通过  "processing":审批中"refuse": 未通过

        public String approve_status;
        public boolean can_reclock;
    }
    public static class Approve {
        public String approve_id;
        public String status; // 审批状态  pass:审批通过  processing:审批中 refuse: 未通过
        public String created_at; // 提交审批时间
    }

}
