/*
 * Request parameters for adding a bargain. They carry the source, client, owner, price, payment,
 * date and contract fields, all as strings, plus a list of pictures. The class is Serializable, so
 * a filled-in form can be written out with Java serialization and read back.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class AddBargainParam extends BaseParam implements Serializable {

    public String report_channel;
    public String source_id;
    public String source_uuid;
    public String new_source_report_id;
    public String property_address;// 楼盘
    public String property_no;// 门牌号
    public String paid_commission;// 佣金合计
    public String agent_id;
    public String org_id;

    public List<AddContract.Pic> pics;
    /**
     * Client-side party details; the owner_ fields below hold the same kind of data for the owner
     * side.
     */
    public String client_phone;
    public String client_nature;
    public String client_name;
    public String client_id;
    public String client_idcard;
    public String type_class;
    public String price;
    public String unit_price;
    public String payment_method;
    public String payment_amount;
    public String type;
    public String start_at;
    public String stop_at;
    public String owner_phone;
    public String owner_nature;
    public String owner_name;
    public String description;

    public String community_id;
    public String house_number;
    public String fixtured_at;
    public String closed_at;
    public String contract_id;
    public String client_idcard_type;
    public String agreement_no;
    public String client_come_from;
    public String source_come_from;
    public String owner_idcard_type;
    public String owner_idcard;
    public String owner_address;
    public String client_address;

    /**
     * Source-side public and consignor fields. The client_consignor_ fields further down hold the
     * matching set for the client side.
     */
    public String source_public_name;
    public String source_consignor_code;
    public String source_consignor_phone;
    public String source_consignor_idcard;
    public String source_consignor_name;
    public String source_area;
    public String client_supplier_code;
    public String owner_supplier_code;

    public String soure_public_idcard;
    public String source_public_phone;

    public String client_consignor_phone;
    public String client_consignor_idcard;
    public String client_consignor_name;

    /**
     * Referrer details, one free-form string for the source side and one for the client side.
     */
    public String source_referer_info;
    public String client_referer_info;



    /**
     * Serializable picture record with an agent id, a name, a link and a category.
     */
    public static class Pic implements Serializable {
        public String agent_id;
        public String name;
        public String link;
        public String category;
    }
}
