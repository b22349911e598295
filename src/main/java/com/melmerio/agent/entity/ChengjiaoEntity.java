/*
 * Detail response whose data holds one agreement record: parties, property, price, images and two
 * sets of boolean flags, the direct ones and those under permissions. Data and each type nested in
 * it implement Serializable, so the record can be serialized whole.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class ChengjiaoEntity extends BaseEntity implements Serializable {

    public Data data;

    public static class Data implements Serializable {

        public String id;
        public String status;
        public String new_source_report_id;//成交报告信息中sourceID
        public String agreement_no;
        public String type;
        public String payment_method;
        public String price;
        public String room;
        public String house_type;
        public String community;
        public String community_id;
        public String property_address;
        public String fixtured_at;
        public String source_area;
        public String agent;
        public String agent_id;
        public String client_name;
        public String client_idcard;
        public String client_phone;
        public String client_real_phone;
        public String client_address;
        public String client_id;
        public String client_uuid;
        public String project_type;
        public String org_id;

        /**
         * Price values stay strings, so arithmetic needs explicit parsing.
         */
        public String unit_price;
        public String type_class; // 收佣单位
        public String sign_type; // 拼单类型
        /**
         * These booleans default to false when absent. They are separate from the if_ flags in
         * permissions, and nothing here keeps the two in step.
         */
        public boolean confirm;
        public boolean rebut;// 驳回
        public boolean submission;// 重新提交
        public boolean approve;// 审核
        public boolean update;//修改
        public boolean delete;//删除
        public boolean upload_pic;//上传图片

        /**
         * Null when the JSON omits permissions, so callers must check it before reading a flag.
         */
        public PermissionBean permissions;
        public List<Pic> pics;



        /**
         * One stored image carrying bargain_id and contract_id alongside its link.
         */
        public static class Pic implements Serializable {
            public String id;
            public String agent_id;
            public String name;
            // 凭据图片link
            public String link;
            public String category;
            public String bargain_id;
            public String contract_id;
            public String created_at;
            public String updated_at;
        }

        public static class PermissionBean implements Serializable{
            public boolean bargain_trace;
            public boolean if_reset;
            public boolean if_approve;
            public boolean if_confirm;
            public boolean if_rebut;
            public boolean if_submission;
            public boolean if_delete;
            public boolean if_edit;
            public boolean if_upload_pic;
            public boolean if_view_pics;
            public boolean if_pass;
            public boolean if_reapprove;
            /**
             * The only non-boolean in PermissionBean: a text message rather than a flag.
             */
            public String if_view_mobile_message;

        }

    }
}
