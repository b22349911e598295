/*
 * Holds the sale and lease state of one listing as plain public fields. SaleInfo and LeaseInfo
 * carry each side's status, prices, layout and opening agent, Button carries per-action flags, and
 * Setting carries required-field switches and string lists. Nothing here has logic: booleans start
 * false and objects start null until filled.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HouseStatusEntity extends BaseEntity {

    public static class Agent {
        public String agent_id;
        public String name;
        public String org_name;
        public String org_id;

    }

    /**
     * Each flag is a primitive boolean, so an unset flag reads false. The two *_again_open_title
     * strings match the if_sale_again_open and if_lease_again_open flags by name only; nothing
     * here links them.
     */
    public static class Button {
        public boolean if_edit_lease_status;
        public boolean if_edit_sale_status;
        public boolean if_edit_lease_price;
        public boolean if_edit_sale_price;
        public boolean if_sale_open_button;
        public boolean if_lease_open_button;
        public boolean if_sale_save_button;
        public boolean if_lease_save_button;
        public boolean if_cancel_sale_open_agent;
        public boolean if_cancel_lease_open_agent;
        public boolean if_edit_open_agent;
        public boolean if_edit_lease_open_agent;
        public boolean if_sale_again_open;
        public boolean if_lease_again_open;
        public boolean sale_open_approve_status;
        public boolean lease_open_approve_status;
        public String if_sale_again_open_title;
        public String if_lease_again_open_title;
        public String if_edit_price_message;//如果有值不让设置违约金 否则让设置

    }

    public static class SaleInfo {
        /**
         * Starts as "" rather than null, so reading it before any assignment never gives null; a
         * later assignment, null included, still replaces it. LeaseInfo's lease_open_protect_title
         * starts the same way.
         */
        public String sale_open_protect_title = "";
        public String pay_way;
        public String sale_status;
        public String hall;
        public String toilet;
        public String room;
        public String arch_square;
        public String tax_date;
        public String kitchen;
        public Agent agent;
        public String high_price;
        public String low_price;
        public String opened_at;
        public boolean sale_again_open;
        public String balcony;
        public List<RequireRatio> required_auto;
    }

    public static class LeaseInfo {
        public String lease_open_protect_title = "";
        public String lease_pay_way;
        public String lease_status;
        public String hall;
        public String toilet;
        public String room;
        public String arch_square;
        public String kitchen;
        public String lease_price;
        public Agent agent;
        public String opened_at;
        public boolean lease_again_open;
        public String balcony;
        public List<RequireRatio> required_auto;
        public String low_lease_price;
    }

    public static class Setting {
        public boolean verify_before_open;
        public boolean source_verify;
        public boolean pay_way_required;
        public boolean lease_pay_way_required;
        public boolean is_lease_verification;
        public boolean is_verification;
        /**
         * These lists share names with single-value fields in SaleInfo and LeaseInfo, such as
         * pay_way, sale_status, tax_date and the lease ones, but are stored separately; each list
         * is null until set.
         */
        public List<String> pay_way;
        public List<String> lease_pay_way;
        public List<String> sale_status;
        public List<String> lease_status;
        public List<String> tax_date;
        public List<String> verify_use_type;
    }

    public SaleInfo sale_info;
    public LeaseInfo lease_info;
    public Setting setting;
    public Button buttons;
    public String community_title;
    public String source_info;
    public String uuid;

}
