/*
 * Request parameters reporting an error against a record named by relation id, uuid and type.
 */
package com.melmerio.agent.entity;

public class ClientReportError extends BaseParam {

    public int relation_id;

    public String relation_uuid;

    public int agent_id;

    public String content;

    public String type; //find,source,client

    /**
     * Initialised so these strings are never null when left unset.
     */
    public String  setting_type = "";// 修改客户时

    public String  setting_state  = "";// 修改客户时

    public String relation_type   = "clients"; //clients,permission,traces,bargains,deposits,warrants

    public boolean is_org;

    public boolean  setting_show;
}
