/*
 * Maps the full detail response for one bargain. Its data holds a single DataBean with property,
 * client, agent and assigner info, payments, fees, flows, pictures, warrant progress and
 * permission flags. The outer class and every nested class declared here implement Serializable.
 * The warrant part is three levels deep: WarrantBean holds Steps, each Steps holds Contents, and
 * each Contents holds voucher images, with is_open and is_open_content starting as true.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 委托详情
 */
public class BarginDetail extends BaseEntity implements Serializable {

    /**
     * A single object, not a list; it stays null when the response has no data key.
     */
    public DataBean data;

    public static class DataBean implements Serializable{

        public String description;
        public String id;
        public String community_id;
        public String property_address;
        public String rated_price;
        public String client_nature;
        public String owner_supplier_code;
        public String owner_supplier_name;
        public String warrant_transfer_status;
        public String agreement_no;
        public String sign_type;
        public String source_area;
        public String start_at;
        public String stop_at;
        public String payment_method;
        public String receivable_commission;
        public String payment_amount;
        /**
         * assigners_info and other_assigners_info share AssignInfo, each with its own total
         * commission, total ratio and assigner list.
         */
        public AgentInfo agent_info;
        public AssignInfo assigners_info;
        public AssignInfo other_assigners_info;
        public ClientBean client;
        public String type;
        public String new_source_report_id;
        public String community_title;
        public String district_title;
        public String client_supplier_code;
        public String client_supplier_name;
        public String closed_at;
        public String all_receivable_commission;
        public String paid_commission;
        public String rest_commission;
        public String approve_id;
        /**
         * Payments come as an object holding a data list and three string totals, the same shape
         * that BarginPaymentDetail maps at the top level.
         */
        public PaymentsData payments;
        public String status;
        public String client_nature_zh;
        public String client_referer_info;
        public SourceBean source;
        public BargainSource bargain_source;
        public WarrantBean warrant;
        public PermissionBean permission;

        /**
         * agencies and fees both use AgenciesBean, and flows and receipts both use Flow, so each
         * row layout serves two lists.
         */
        public List<AgenciesBean> agencies;
        public List<Flow> flows;
        public List<Pic> pics;
        public List<Flow> receipts;
        public List<AgenciesBean> fees;
        public List<String> buttons;

        public String house_number;
        public String agent_status;
        public String type_class;
        public String report_channel;
        public String org_name;
        public String warrant_status;
        public String ratio_commission;
        public String owner_nature;
        public String owner_nature_zh;
        /**
         * bargain_client and bargain_source both hold Client records by role: client and consignor
         * here, and consignor, owner and common in BargainSource.
         */
        public BargainClient bargain_client;
        /**
         * A primitive boolean, so a missing can_back reads as false.
         */
        public boolean can_back;
        public String fixtured_at;
        public String source_referer_info;

        /**
         * The mobile is wrapped so that the number travels together with an if_view_mobile flag.
         */
        public static class SourceBean implements Serializable{

            public String id;
            public String uuid;
            public String property_address;
            public String address;
            public String title;
            public MoblieBean mobile;

            public String property_no;
            public String owner_name;
            public String owner_phone;
            public String source_come_from;
            public boolean if_ckdh_trace_config;
            public String source_type;
            public String source_consignor_code;
            public String source_area;


            /**
             * This MoblieBean is distinct from ClientBean.MoblieBean: this one has the
             * if_view_mobile flag, the other a mobile_type.
             */
            public static class MoblieBean implements Serializable{
                public String mobile;
                public boolean if_view_mobile;
            }
        }
        public static class BargainSource implements Serializable{

            public Client consignor;
            public Client owner;
            public Client common;
        }
        public static class BargainClient implements Serializable{
            public Client client;
            public Client consignor;
        }

        /**
         * A party record whose fields are all strings; its JSON key for the postcode field is
         * zipconde exactly.
         */
        public static class Client implements Serializable{

            public String idcard;
            public String card_type;
            public String zipconde;
            public String name;
            public String type;
            public String phone;
            public String address;
            public String nationality;
            public String client_consignor_code;


        }
        /**
         * id is an int, unlike most ids in this file, so Gson needs a number or a numeric string
         * there.
         */
        public static class ClientBean implements Serializable{

            public String address;
            public String zipconde;
            public int id;
            public String idcard;
            public String card_type;
            public String uuid;
            public String client_name;
            public String client_phone;
            public String nationality;
            public String client_consignor_code;
            public String client_come_from;
            public boolean if_view_mobile;
            /**
             * if_view_mobile sits on the client itself, while the nested mobile carries
             * mobile_type, for example secret_phone in the sample.
             */
            public MoblieBean mobile;
            public String come_from;
            public static class MoblieBean implements Serializable{
                /**
                 * mobile_type : secret_phone
                 */

                public String mobile;
                public String mobile_type;
            }

        }

        public static class PaymentsData implements Serializable{

            public List<PaymentsBean> data;
            public String all_diff_commission;
            public String all_paid_commission;
            public String all_receivable_commission;
        }

        public static class AgentInfo implements Serializable{

            public String agent_id;
            public String org_info;
            public String name;
            public String org_id;
        }

        /**
         * The totals are strings ("0" in the sample), and assigners may be an empty list.
         */
        public static class AssignInfo implements Serializable {
            /**
             * all_commission : 0
             * all_ratio : 0
             * assigners : []
             */

            public String all_commission;
            public String all_ratio;
            public List<AssignersBean> assigners;
        }

        public static class Pic implements Serializable{

            public String id;
            public String agent_id;
            public String link;
            public String category;
            public String name;
            public String suffix;
        }
        /**
         * A money flow row with the same fields as BargainYsssEntity.Data except pay_method,
         * pos_no and bill_no.
         */
        public static class Flow implements Serializable {

            public String id;
            public String bargain_id;
            public String amount;
            public String income;
            public String agent_name;
            public String status;
            public String assign_type;
            public String expense_type;
        }
        /**
         * Every flag except if_view_mobile_message is a boolean that defaults to false when
         * absent; if_view_mobile_message holds text.
         */
        public static class PermissionBean implements Serializable{

            /**
             * if_view_pics : true
             * if_upload_pic : true
             * if_rebut : true
             * if_edit : true
             * if_approve : true
             * if_delete : true
             * if_reapprove : true
             * if_submission : false
             * if_confirm : false
             * if_pass : false
             * if_view_mobile_message : 更改为非封闭式，可查看房源委托方电话
             * if_reset : false
             * bargain_trace : true
             */

            public boolean if_view_pics;
            public boolean if_upload_pic;
            public boolean if_rebut;
            public boolean if_edit;
            public boolean if_approve;
            public boolean if_delete;
            public boolean if_reapprove;
            public boolean if_submission;
            public boolean if_confirm;
            public boolean if_pass;
            public String if_view_mobile_message;
            public boolean if_reset;
            public boolean bargain_trace;
        }

        /**
         * Warrant progress: a basic_info summary, a steps list, and status fields kept as strings.
         */
        public static class WarrantBean implements Serializable {

            public Basic_info basic_info;
            public List<Steps> steps;
            public String is_pass;
            public String status;
            public String warrant_status;
            public String warrant_transfer_status;
            public String warrant_end_at;

            public String transfer_type;

            /**
             * The numeric ids here are ints, but now_step_id is a string (7 in the sample), so
             * comparing it with Steps.id needs a conversion.
             */
            public static class Basic_info implements Serializable {
                /**
                 * id : 43
                 * deal_id : 143
                 * deal_type : 1
                 * transfer_type_id : 5
                 * now_step_id : 7
                 * finish_step_num : 5
                 * is_transfer : 0
                 * status : not_complete
                 * created_at : 2018-10-18 18:52:51
                 * end_at : 2018-10-18 18:54:48
                 */

                public int id;
                public int bargain_id;
                public int deal_id;
                public int deal_type;
                public String deal_name;
                public String bank_name;
                public int transfer_type_id;
                public String now_step_id;
                public int finish_step_num;
                public int is_transfer;
                public String status;
                public String created_at;
                public String end_at;
            }

            public static class Steps implements Serializable{
                /**
                 * Starts as true. Gson runs this class's implicit no-argument constructor, so the
                 * value stays true unless the JSON sends is_open.
                 */
                public boolean is_open = true;

                public int id;
                public int warrant_id;
                public int warrant_step_category_id;
                public int transfer_type_id;
                public int login_id;
                public String login_name;
                public int deal_id;
                public String deal_name;
                public int department_id;
                public String department_name;
                public String step_name;
                public String status;
                public String params;
                public String created_at;
                public String updated_at;
                public String end_at;
                public String examine_status;
                /**
                 * step_num and step_total are strings, so numeric comparisons need parsing.
                 */
                public String step_num;
                public String step_total;
                public boolean is_action;
                public List<Contents> contents;

                public static class Contents implements Serializable{

                    /**
                     * Follows the same default-true rule as Steps.is_open, because Contents also
                     * has an implicit no-argument constructor.
                     */
                    public boolean is_open_content = true;
                    public int id;
                    public int step_id;
                    public int deal_id;
                    public String deal_name;
                    public int department_id;
                    public String department_name;
                    public String params;
                    public String description;
                    public String status;
                    public String created_at;
                    public String updated_at;
                    /**
                     * Each voucher image gives a link and a name.
                     */
                    public List<Voher_img_urls> voucher_img_urls;

                    public static class Voher_img_urls implements Serializable{

                        public String link;
                        public String name;
                    }
                }
            }
        }
    }
}
