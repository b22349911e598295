/*
 * Mutable request body that KeyOpActivity fills field by field before sending it on submit.
 */
package com.melmerio.agent.activity.key.entity;

/**
 * 钥匙的归还和钥匙的借出
 */
public class KeyOperatorParam { //归还钥匙参数


    /**
     * source_key_id : 48060
     * agent_id : 63461
     * status : 归还
     */

    public String agent_name;
    public String source_key_id;
    public String agent_id;
    public String status;
    public String remark;
}
