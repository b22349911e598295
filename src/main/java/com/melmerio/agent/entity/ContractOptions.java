/*
 * Flags and lists that configure contract features. Booleans absent from the JSON read false, and
 * default_sign_type reads 0.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ContractOptions extends BaseEntity {
    public boolean open;
    /**
     * default_sign_type is an int, while contract_sign_type below is a String. They come from
     * separate keys and are not converted into each other.
     */
    public int default_sign_type;
    public List<BaseObject> contract_types;
    public boolean is_open_esign;
    public List<String> bargain_types;
    public boolean agent_position;
    public boolean view_department;
    public boolean view_agent;
    public boolean select_department;//搜索时可根据部门搜索
    public boolean select_agent;//搜索时可根据经纪人搜索
    public boolean store_contract;//合同归属归属换门店
    //    "组织合同可见性配置"
    public boolean is_show_types;
    public String contract_sign_type;
    public boolean can_view_store_org;
    public ViewOrg view_org;
    public List<String> store_org;

    public static class ViewOrg {
        public String org_name;
        public List<String> org_ids;
        public boolean if_agent;//查看经济合同的权限 true-可查看  false-不可查看
    }
}
