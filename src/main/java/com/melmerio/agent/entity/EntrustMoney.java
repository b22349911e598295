/*
 * Holds one record with its permission flags, source, linked files, owners, logs and nodes, money
 * and date strings, organization ids and signing state. Every nested class is Serializable so the
 * whole object can pass through Java serialization.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class EntrustMoney extends BaseEntity  implements Serializable {
    public Permission permission;
    /**
     * id and agent_id are ints while org_id and store_org_id are strings, so comparing them needs
     * a conversion.
     */
    public int id;
    public String uuid;
    public String type;
    public String only_type;
    public String only_name;
    public String only_number;
    public String source_price;
    public String only_money;
    public String create_date;
    public String filing_no;
    public String note;
    public String last_days;
    public String approve_id;
    public String status;
    /**
     * Java serialization of this object needs every Param, OnlyLink, Mobile and Node element to be
     * Serializable as well when these lists are non-empty.
     */
    public List<Param> params;
    public Source source;
    /**
     * OnlyLink here is the package-level type, not EntrustResult.Data.OnlyLink, which is a
     * separate nested class with its own fields.
     */
    public List<OnlyLink> only_link;
    public List<Mobile> owners;
    public List<Log> logs;
    public String org_name;
    public String store_org_name;
    public List<Node> finalNode;
    public String org_id;
    public int agent_id;
    public String store_org_id;
    public boolean is_can_error;
    public String time_limit;
    public String decorate_status;
    public String decorate_start_at;
    public String decorate_end_at;
    public String company_id;
    public String only_org_name;
    public int only_sign_type;
    public String photo_type;
    public String address;
    public boolean can_view_store_org;
    public boolean is_open_esign;
    public boolean is_open_confirm;
    public String confirm_pic;
    public String contract_id;
    public boolean is_new;
    public String only_date;
    public String expire_date;
    public List<String> store_org;

    public boolean not_open_face;

    public boolean has_seal;

    public String fadada_link;

    public boolean flag;

    public List<String> buttons;
    public String contract_setting_id;

    public String sign_type;

    public String sign_status;

    /**
     * is_only and last_days are strings here, while EntrustResult.Data keeps both as ints, so
     * values are not copied between the two classes as they stand.
     */
    public String is_only;

    public String sign_date;

    public static class Source implements Serializable {
        public int id;
        public String uuid;
        public String title;
        public String source_type;
    }

    public static class Log implements Serializable{
        public int id;
        public String agent_name;
        public String remark;
        public String status;
        public String updated_at;
    }

    public static class Permission implements Serializable{

        public boolean if_edit;
        public boolean if_reapprove;
        public boolean if_confirm;
        public boolean if_approve;
        public boolean if_reject;
        public boolean if_edit_agent;
        public boolean if_delete;
        public boolean view_agreement;

    }
}
