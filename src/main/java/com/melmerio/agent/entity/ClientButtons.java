/*
 * Per-client permission flags saying which actions on a client record are allowed. The flags are
 * public fields, and the class is Serializable so a whole set can be stored or passed as one
 * object. ClientDetail.Data.permissions, ClientInfo.buttons and ClientMsgResult's source buttons
 * all use this type.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

public class ClientButtons implements Serializable{

    /**
     * Most flags pair with a *_message string for the same action, for example if_trace with
     * if_trace_message. Others have no message, such as if_view_client_name, if_edit_stage and
     * every can_* flag. Being primitive, an absent flag reads false.
     */
    public String if_trace_message;
    public boolean if_trace;

    public String if_mobile_message;
    public boolean if_mobile;

    public String if_schedule_message;
    public boolean if_schedule;

    public String if_edit_client_name_message;
    public boolean if_edit_client_name;
    public boolean if_view_client_name;
    public String if_edit_mobile_message;
    /**
     * 添加电话
     */
    public boolean if_add_mobile;
    public String if_add_mobile_message;
    /**
     * 编辑电话
     */
    public boolean if_edit_mobile;

    /**
     * 是否显示他人电话
     */
    public boolean if_view_mobile;
    public String if_view_mobile_message;
    public String if_edit_status_message;
    public boolean if_edit_status;
    public boolean if_edit_stage;

    /**
     * 是否可以解除/新增联盟
     */
    public boolean if_c_sharer_del;
    public boolean if_c_sharer_add;

    public boolean if_view_trace;
    public String if_view_trace_message;
    public boolean if_edit_agent;

    public boolean if_edit;
    public String if_edit_message;

    /**
     * 他人客户是否可新增看房等记录
     */
    public boolean if_new_source_look;

    public String if_save_message;
    public boolean if_save;

    public boolean if_source_client_return;
    public boolean can_add_deposit;
    public boolean can_add_bargain;

    public boolean can_repeat_client_all;
    //放飞记录报备
    public boolean can_add_report;

    //新增放飞 权限
    public boolean can_add_sharers;

    public boolean if_create_sk;
    public boolean can_update_bargain_agent;
}
