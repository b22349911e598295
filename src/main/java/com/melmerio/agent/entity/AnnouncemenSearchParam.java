package com.melmerio.agent.entity;

public class AnnouncemenSearchParam extends BaseParam {
    public String type; //organization 公司  role 角色 department 组织
    public String start_at;
    public String end_at;
    public String keywords;
    public String keyword_type ; //all 全部 name 姓名 department 公司
    /**
     * read_status is a String, so it is sent as the text "true" or "false".
     */
    public String read_status; //true 已读   false 未读

}
