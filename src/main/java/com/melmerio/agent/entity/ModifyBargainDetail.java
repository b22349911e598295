/*
 * Holds one deal's detail under data: agreement fields, the client and source parties with their
 * phone objects, payments, pictures and a PermissionBean of action flags. Only FirstAgentBean is
 * declared Serializable, so it alone can go through Java serialization on its own.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 成交报备详情
 */
public class ModifyBargainDetail extends BaseEntity {


    public DataBean data;

    public static class DataBean {
        public String id;
        public String type;
        public String type_class;
        public String status;
        public String org_id;
        public String org_name;
        public String agreement_no;
        /**
         * agent_id is an int here, unlike the string ids elsewhere in DataBean, so it reads 0 when
         * absent.
         */
        public int agent_id;
        public String start_at;
        public String rated_price;
        public String unit_price;
        public String client_address;
        public String client_idcard;
        public String owner_address;
        public String owner_idcard;
        public String property_no; //"2c9de703-bb5d-4fba-a8bf-c0db4fc1c0dc"
        public String fixtured_at;
        public String closed_at;
        public String stop_at;
        public String receivable_commission;
        public List<AssignersBean> assigners;
        public List<AgenciesBean> agencies;
        public ClientBean client;
        public SourceBean source;
        /**
         * pics reuses UploadBargainImageResult.Image, so upload results and detail pictures share
         * one type.
         */
        public List<UploadBargainImageResult.Image> pics;
        public List<PaymentsBean> payments;
        /**
         * if_source_only is a boxed Boolean that may be null; unboxing it directly, as in if
         * (if_source_only), throws NullPointerException when it is null.
         */
        public Boolean if_source_only;
        public PermissionBean permission;

        public static class FirstAgentBean implements Serializable {
            public String agent_id;
            public String agent_name;
            public String org_name;
            public String created_at;
            public String commission;
            public String to_today;
            public String ratio;
            public String category;
            public String note;
            /**
             * is_auto and is_joined_assign are boxed Booleans too, so null is possible and must be
             * checked before unboxing.
             */
            public Boolean is_auto;
            public Boolean is_joined_assign;
        }

        public static class ClientBean {
            public String client_phone;
            public String client_name;
            public String come_from;
            public int id;
            public String uuid;
            public MoblieBean mobile;
            public boolean if_view_mobile;
            public FirstAgentBean first_agent;

            /**
             * ClientBean.MoblieBean and SourceBean.MoblieBean are different types with different
             * members: this one has mobile_type, the other has if_view_mobile.
             */
            public static class MoblieBean {
                public String mobile_type;
                public String mobile;
            }
        }

        public static class SourceBean {
            public int id;
            public String title;
            public String community_id;
            public String owner_name;
            public String source_area;
            public String property_address;
            public String owner_phone;
            public String uuid;
            public boolean if_ckdh_trace_config;
            public String come_from;
            public MoblieBean mobiles;


            public static class MoblieBean {
                public String mobile;
                public boolean if_view_mobile;
            }
        }


        public static class PermissionBean {
            public boolean if_update_agent;//修改经纪人
            public boolean if_confirm;//确认恢复
            public boolean if_save;//保存
            public boolean if_reject;//驳回
            public boolean if_reapprove;//撤销审批
            public boolean access;
            public boolean if_delete;
            public boolean if_approve;
            public boolean if_edit_sign_agent;
            /**
             * if_view_mobile_message is a String among boolean permission flags.
             */
            public String if_view_mobile_message;
            public boolean if_first_client;
        }
    }
}
