/*
 * Holds a paged follow-up response three levels deep: the outer response, the pager DataBeanX with
 * its page number and next page link, and the DataBean records. The private fields have getters
 * but no setters or constructors, so callers can only read them once the response has been parsed.
 * The later public fields and the nested RecordBean, AgentBean and CallInfo hold display extras:
 * the call time, the agent's name and the call still owed a follow-up.
 */
package com.melmerio.agent.entity;

import java.util.List;

/**
 * One page of follow-up (跟进) records: data is the pager, data.data the records.
 */
public class TrackRecorderBean extends BaseEntity {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * The page this batch belongs to, as sent by the server; nothing here counts or checks it.
         */
        private int current_page;
        private String next_page_url;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public String getNext_page_url() {
            return next_page_url;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            /** SK, DK, ... */
            private String type;
            /** ready, finished or invalid */
            private String status;
            private String description;
            /** sources or clients */
            private String sponsor;
            private String datetime;
            private String agent_org;
            private boolean is_top;

            /**
             * The fields below are read directly rather than through getters; type_name and
             * status_zh sit next to the raw type and status codes above.
             */
            public String type_name;
            public String status_zh;
            public String custom_phone;
            public String agent_status;
            public String community;
            public String client_name;
            /**
             * Flags a record whose call still needs its follow-up entered; called_info then
             * describes that call.
             */
            public boolean is_need_restock_trace;
            /**
             * A record without these nested objects leaves the field null, so check it before
             * reading call_time, name or call_at.
             */
            public RecordBean call_record;
            public AgentBean agent;
            public CallInfo called_info;

            public int getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getStatus() {
                return status;
            }

            public String getDescription() {
                return description;
            }

            public String getSponsor() {
                return sponsor;
            }

            public String getDatetime() {
                return datetime;
            }

            public String getAgent_org() {
                return agent_org;
            }

            public boolean getIs_top() {
                return is_top;
            }

            public static class RecordBean {
                public String call_time;
            }

            public static class AgentBean {
                public String name;
            }

            /** The call a follow-up is still owed for. */
            public static class CallInfo {
                public String name;
                public String call_at;
                public String call_record_id;
            }
        }
    }
}
