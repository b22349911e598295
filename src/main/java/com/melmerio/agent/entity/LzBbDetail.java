/*
 * Holds one project's full detail under data. Every class here, nested ones included, is declared
 * Serializable, so the whole object tree can be written with Java serialization. Data mixes flat
 * client and agent fields with stage objects: one shared Info shape serves every stage field,
 * while Look, Chip, Contract, Subscribe and Report each carry an id and a timestamp. Action
 * permissions appear twice, as if_* booleans on Data and inside the Button object; nothing here
 * links the two sets, so they can differ.
 */
package com.melmerio.agent.entity;

import com.melmerio.agent.activity.newhouselz.entity.PhotoLink;

import java.io.Serializable;
import java.util.List;

/**
 * 项目详情
 */
public class LzBbDetail extends BaseEntity implements Serializable {

    /**
     * Serializing this entity writes data and succeeds only if each PhotoLink and Param1 in its
     * lists is Serializable as well; fields inherited from BaseEntity are written only if
     * BaseEntity itself is Serializable.
     */
    public Data data;

    /**
     * One entry of speeds: a value string with a disabled flag that defaults to false.
     */
    public static class Speed implements Serializable {
        public String value;
        public boolean disabled;
    }

    public static class Data implements Serializable {
        public String id; //"TB8e5a7f80118511ecbdb80c4aa522b048",
        public String status;
        public String button_zh;//转置业顾问
        public String description;
        public String is_invalid;
        public String create_agent_name;
        public String create_agent_phone;
        public String created_at;
        public String more_name;

        public String agent_id;
        public String agent_name;
        public String previewed_at;
        public String store_name;
        public String report_client_name;
        public String report_client_phone;

        public String client_name;
        public String client_phone_id;
        public String city_name;

        public String community_id;
        public String community_name;
        public String org_id; //"1",
        public String community_address;
        public List<String> company_info;
        public String company_name;

        public boolean report_status;
        public boolean visitor_status;
        public boolean if_new_look;//new_look.if_new
        public Client client; //客户信息
        public Report report;
        public Look look;
        public List<Info> visitor_info; //多个到访
        public Info offer_info; //多个出价
        public Info n_report_info;
        public Info back_info;
        public Info onlineSign_info;
        public Info knot_info;
        public Info commission_info;
        public Info reward_info;

        public Info simpleSign_info;
        public List<PhotoLink> links;

        /**
         * custom_info, client_info and report_info share one element type, Param1.
         */
        public List<Param1> custom_info;
        public List<Param1> client_info;
        public List<Param1> report_info;

        /**
         * Counts such as follower_num are strings, so they need parsing before arithmetic.
         */
        public String follower_num; //跟进条数
        public boolean if_mobile; //查看联系方式
        public List<String> progress_list;
        public String progress_zh;
        public List<Log> logs;

        public List<Speed> speeds;//查看进度
        public String client_id;
        public Chip chip;
        public Contract contract;
        public Subscribe subscribe;
        public Rule rule;
        public Button buttons;
        public boolean if_cancel;
        public boolean if_invalid;
        public boolean if_copy;
        public boolean if_edit;
        public boolean if_confirm;
        public boolean if_progress;
        /**
         * pos_cox and pos_coy are strings; a numeric parse of them throws NumberFormatException on
         * empty or non-numeric text.
         */
        public String pos_cox; //模糊定位经度
        public String pos_coy; //模糊定位纬度

        public static class Look implements Serializable {
            public String id;
            public String received_at;
        }

        /**
         * Protection times are held as strings; is_hidden_mobile defaults to false when unset.
         */
        public static class Rule implements Serializable {
            public String report_protect_time;
            public String review_protect_time;
            public boolean is_hidden_mobile;
            public String agent_report_marks;
            public String service_report_marks;
        }

        public static class Chip implements Serializable {
            public String id;
            public String chip_at;
        }

        public static class Contract implements Serializable {
            public String id;
            public String fixtured_at;
        }

        public static class Subscribe implements Serializable {
            public String id;
            public String confirmed_at;
        }

        /**
         * Shared by visitor_info entries and every *_info stage field, so any member a given stage
         * does not carry stays null.
         */
        public static class Info implements Serializable {
            public String num;
            public String id;
            public String agent_name;
            public String report_client_name; //成交客户名称
            public String price;
            public String signed_at;
            public String content; //转交原因， 驳回原因
            public String new_source_report_id; //接受/拒绝转交
            public String approve_status; //接受/不接受转交
            public String approve_status_zh; //接受/不接受转交
            public String status_zh; //转交状态
            public String checked_at;
            public String room_number;
            public String room;
            public String create_at;
            public List<PhotoLink> links;
        }

        /**
         * Client keeps both name and named, and both mobile and mobile_text; they are separate
         * fields with no link between them.
         */
        public static class Client implements Serializable {
            public String client_phone_id;
            public String name;
            public String named;
            public String uuid;
            public String mobile;
            public String gender;
            public String phone_attr;
            public String price_type;
            public String mobile_text;
            public String standby_mobile;
            public String house_type;
            public String relation;
        }

        public static class Report implements Serializable {
            public String id;
            public String created_at;
        }

        /**
         * One entry of logs; every member, agent_id included, is a String.
         */
        public static class Log implements Serializable {
            public String id;
            public String type;
            public String type_zh;
            public String content;
            public String agent_id;
            public String agent_org;
            public String created_at;
        }

        /**
         * Flags here mix camelCase and snake_case names (ifCopy, if_cancel); each name is its own
         * field, distinct from the similarly named flags on Data.
         */
        public static class Button implements Serializable {
            public boolean ifCopy;
            public boolean ifEdit;
            public boolean ifProgress;
            public boolean ifConfirm;
            public boolean if_cancel;
            public boolean ifInvalid;
            public boolean if_recovery;
            public boolean if_mobile;
        }
    }
}
