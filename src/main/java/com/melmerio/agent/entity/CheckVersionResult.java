/*
 * Startup configuration response: a version, title and url followed by many feature switches,
 * messages and nested settings for helpers, home page layout and posters. Gson fills fields by
 * exact name, so keys must match the mixed snake_case and camelCase Java names such as
 * firstAnnouncement and smallHelper. Booleans absent from the JSON stay false, and nested objects
 * stay null, so readers must check them first.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Annotation;
import java.util.List;

public class CheckVersionResult extends BaseEntity {

    public String version;
    public String title;
    public String url;
    public boolean if_show_statistics_share;
    public boolean if_protector_city;
    public boolean isNoNeedPicExt;
    public boolean system_logo_mark;
    public boolean crm_has_msg;
    public String crm_vip_at;
    public boolean crm_vip;
    public boolean if_survey;
    public FirstAnnouncement firstAnnouncement;
    public boolean if_knowledge_look;
    public ScheduleCount schedule_count;
    public boolean if_change_config;
    public String college_name;
    public boolean if_open_college;
    public boolean if_open_decoration;
    public boolean if_open_expand_doing;
    public boolean if_open_warrant;
    public boolean if_open_note;
    public boolean is_open_tzjl;
    public boolean if_open_source;
    /**
     * These two start as empty strings, so they read empty rather than null when the keys are
     * missing.
     */
    public String if_upload_local_way = "";
    public String if_upload_checked_way = "";
    public boolean is_open_douyin;
    public boolean if_open_photographer;
    public boolean is_open_reflection;
    public List<String> tip;
    public String if_open_source_message;
    public boolean if_scan_login;
    public boolean if_circulation;
    public boolean if_source_verify;
    public boolean if_open_out_web_source;
    public boolean if_open_office_source;
    public boolean if_upload_huxing;
    public boolean if_upload_agreement;
    public boolean if_open_contract;
    public boolean if_open_new_source_simple_sign; // 在线签约显示简单签约
    public boolean if_open_new_source_online_sign; // 新的在线签约
    public boolean if_open_new_source_subscribe;
    public boolean if_open_new_source_bargain;
    public boolean if_open_new_source_look;
    public boolean if_open_new_source_client;
    public boolean if_open_new_source_back;
    public boolean if_open_new_source_channel;
    public boolean if_open_new_source_distributor;
    public boolean if_open_new_source_report;
    public boolean if_open_new_source_show;
    public boolean if_open_new_source_commission;
    public boolean if_open_new_source_knot;
    public boolean if_open_new_source_reward;
    public boolean if_add_source;
    public boolean if_add_client;
    public String if_add_source_message;
    public String if_add_client_message;

    public boolean if_open_new_source;
    public boolean if_open_setting_device;
    public boolean if_open_source_album;//是否开启新版相册
    public boolean if_open_source_verification;//是否显示验证码开关
    /**
     * Kept in the order the JSON array lists it.
     */
    public List<String> first_page_icon_order;
    public boolean if_open_agent_address_book;
    public UserInfo1 user_info;
    public boolean verify_before_open;
    public boolean if_open_client_source_report;
    public boolean if_open_bargain_discount_apply;
    public boolean is_custom_made_fist_page;
    public MadePage custom_made_fist_page;
    public boolean if_open_client_doing;
    public boolean if_open_source_doing;
    /**
     * poster wraps AgentYear one level down, so the JSON needs poster.agent_view_year to reach
     * those fields.
     */
    public YearNb poster;
    public boolean if_open_attendance;
    public SmallHelper smallHelper;
    public SmallHelperIndex smallHelperIndex;

    /**
     * SmallHelperIndex uses the same keys as SmallHelper below but binds them as strings, while
     * SmallHelper binds ints.
     */
    public static class SmallHelperIndex {
        public Client client;
        public Source source;

        public static class Client {
            public String add;
            public String bargain;
            public String deposit;
            /**
             * private and public are Java keywords, so the fields take other names and the
             * annotation maps them back to the JSON keys.
             */
            @SerializedName("private")
            public String private1;
            @SerializedName("public")
            public String public1;
            public String talk;
            public String trace;
        }

        public static class Source implements SerializedName {
            public String only;
            public String open;
            public String survey;
            public String add;
            public String key;
            public String bargain;
            @SerializedName("public")
            public String public1;

            @Override
            public String value() {
                return null;
            }

            @Override
            public String[] alternate() {
                return new String[0];
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return null;
            }
        }
    }

    public static class SmallHelper {
        public Client client;
        public Source source;

        public static class Client {
            public int add;
            public int bargain;
            public int deposit;
            /**
             * Same keyword mapping as in SmallHelperIndex; a non-numeric value here makes Gson
             * throw.
             */
            @SerializedName("private")
            public int private1;
            @SerializedName("public")
            public int public1;
            public int talk;
            public int trace;

        }

        public static class Source {

            public int only;
            public int open;
            public int survey;
            public int add;
            public int key;
            public int bargain;
            @SerializedName("public")
            public int public1;
        }
    }


    /**
     * Flags plus image, share and url text, reached only through YearNb.
     */
    public static class AgentYear {
        public boolean agent_year_report;
        public String year_report_manage_image;
        public String year_report_agent_image;
        public String year_report_image;
        public String agent_view_year_report_share_url;
        public String share_icon;
        public String share_title;
        public String share_content;
        public String agent_view_year_report_url;
        public boolean agent_view_year_report;
    }


    public static class YearNb {

        public AgentYear agent_view_year;
    }

    /**
     * Both lists share the Common shape of four strings.
     */
    public static class MadePage {

        public List<Common> sourceInfo;
        public List<Common> clientInfo;

        public static class Common {

            public String type;
            public String key;
            public String sale;
            public String lease;
        }

    }

    /**
     * Counts are kept as text rather than numbers.
     */
    public static class ScheduleCount {
        public String sk;
        public String dk;
        public String other;
    }

    public static class FirstAnnouncement {
        public String title;
    }

}
