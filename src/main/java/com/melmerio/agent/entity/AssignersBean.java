/*
 * Serializable record of one assignment entry: the org and agent involved, commission and ratio,
 * client and source links, edit and delete permissions and joined flags.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

public class AssignersBean implements Serializable {
    public int id;

    public String org_id;
    public String org_name;
    public String category;
    public int source_id;
    public String bargain_id;
    public String commission;
    public String ratio;
    public int client_id;
    public String note;
    public String created_at;
    public String updated_at;
    public String agent_name;
    public String agent_id;
    public boolean is_joined;
    public boolean is_joined_assign;
    public String leader;
    public boolean if_delete;
    public boolean if_edit;
    public String is_wy;
    public String other_info ; // 其他信息带入
    public String to_today ; // 如果当前时间大于6点30就显示带看的日期在6点30以前24小时带看的，不然就显示前一天再前1天带看的
    public String agent_status ; // 注释的，30分未获取就不能派单


    /**
     * Defaults to "", so a new bean reads as the public pool until set to "1".
     */
    public String type = "" ; // "": 公客池 1：业主池
    /**
     * Likewise defaults to "", the approved state, until set to pending.
     */
    public String status = "" ; //"": 通过,pending： 待审批
}
