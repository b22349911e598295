/*
 * Contract form being added. It links to the back, client, source, bargain and contract records,
 * records the signing mode, and carries pictures, form params and the flow nodes. Each party
 * appears with a name and two phone forms.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class AddContract {
    public String back_id;
    public String client_uuid;
    public String source_uuid;
    public boolean online;//在线签约还是线下签约
    public String sign_way; // “online” 或者“offline”
    public String from;//来自：merchant 来自商户店铺报备
    public String store_org_id;
    public String is_new;
    public List<Pic> pics;
    public List<Param> params;
    public List<Node> finalNode; // 这个字段不是表单，而是流程施工图
    public String bargain_id;
    public String client_id;
    public String source_id;
    public String contract_id;// 从流程中找到id
    public String contract_setting_id;// 从流程中找到id
    public String client_name;
    /**
     * Each party's phone is kept twice, once encoded and once hidden.
     */
    public String encode_client_phone;
    public String hidden_client_phone;
    public String owner_name;
    public String encode_owner_phone;
    public String hidden_owner_phone;
    public String agreement_no;// 编号

    public static class Pic {
        public String agent_id;
        public String name;
        public String link;
        public String category;
    }
}
