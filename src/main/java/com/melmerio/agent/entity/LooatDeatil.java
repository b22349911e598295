/*
 * Holds one record's detail under data: client and agent names, a ButtonsBean of action flags, and
 * a log list whose entries each carry their own link list. Every field is public and set directly,
 * and no method here reads or checks them. Unset objects stay null and unset primitives take Java
 * defaults, so a missing id or community_id reads as 0 and a missing need_car reads as false.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class LooatDeatil extends BaseEntity {
    public DataBean data;

    public static class DataBean {
        public int id;
        public int community_id;
        public String client_city;
        public String client_name;
        public String client_gender;
        public String client_avatar;
        public String client_agent_name_full;
        public String look_agent_name_full;
        public boolean need_car;
        public String out_num;
        public String status;
        public String place;

        public String remark;
        public String created_at;
        public String new_look_at;
        public String community_name;
        public ClientInfo client_info;
        public ButtonsBean buttons;
        public List<LogBean> log;

        public static class ButtonsBean {

            /**
             * Each flag is a primitive boolean, so an absent flag and an explicit false look the
             * same.
             */
            public boolean if_accept;
            public boolean if_cancel_accept;
            public boolean if_invalid;
            public boolean if_delete;
            public boolean if_upload;
            public boolean if_huifang;
            public boolean if_clock;
            public boolean if_approve;
            public boolean if_cancel_approve;
        }

        public static class LogBean {
            public List<LinkBean> link;
            public String type;
            public String agent_name;
            public String content;
            public String remarks;
            public String clock_address;
            public String new_look_at;
            public String created_at;

            public static class LinkBean {
                public String link;
                public String name;
            }
        }
    }
}
