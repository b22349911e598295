/*
 * Wraps one Data record whose fields are mostly strings for names, dates, prices and commission,
 * plus can_* booleans and a list of Link objects. Data and Link implement Serializable, so a Data
 * object with its links can go through Java serialization apart from the wrapper. Confirm,
 * initial-sign and network-sign values each come as a date, price and unit price.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class RgDetailEntity extends BaseEntity {

    public Data data;

    public static class Data implements Serializable{

        public String agent_name;
        public String agent_id;
        public String client_name;
        public String client_uuid;
        public String client_mobile;
        public String standby_mobile;
        public String community_name;
        public String door_name;
        public String report_name;
        public String create_name;
        public String server_name;
        public String sign_name;
        public String sign_mobile;
        public String org_id;
        public String confirmed_at;
        public String contract_uuid;
        public String created_at;
        public String arch_square;
        /**
         * Prices and unit prices are strings, so arithmetic must parse them first and handle a
         * null or empty value before that.
         */
        public String confirm_price;
        public String confirm_unit_price;
        public boolean can_edit;
        public boolean can_approve;
        public boolean can_cancel_approve;
        public String receivable_commission;
        public String pay_way;
        public String initial_signed_at;
        public String initial_sign_price;
        public String initial_sign_unit_price;
        public String mortgaged_at;
        public boolean can_mobile;
        public String invoiced_at;
        public String network_signed_at;
        public String network_sign_price;
        public String network_sign_unit_price;
        public String remarks;
        /**
         * Each Link wraps a single string, so this is a list of objects rather than a
         * List<String>, and every element needs its link field read.
         */
        public List<Link> links;

        public static class Link implements Serializable{

            public String link;


        }
    }
}
