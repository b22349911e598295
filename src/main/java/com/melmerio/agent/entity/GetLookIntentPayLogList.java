/*
 * Reads a paged list of refund log entries: Gson maps the JSON data array to lookIntentPayLogList,
 * and meta reuses the pagination type of GetNetEntrustListResult.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLookIntentPayLogList extends BaseEntity{

    @SerializedName("data")
    public List<LookIntentPayLog> lookIntentPayLogList;
    /**
     * Typed as GetNetEntrustListResult.MetaBean rather than this class's own MetaBean, so its
     * shape follows that class.
     */
    public GetNetEntrustListResult.MetaBean meta;


    public static class LookIntentPayLog {

        public String agent_name;
        public String deal_type;
        public String deal_at;
        /**
         * refund_amount is a String, so any arithmetic on it first needs an explicit parse.
         */
        public String refund_amount;
        public String description;
        public List<Pics> refund_pics;

        public static class Pics {

            public String name;
            public String link;
        }
    }

    public static class MetaBean {

        public GetNetEntrustListResult.MetaBean.PaginationBean pagination;

        public static class PaginationBean {

            public int total;
            public int count;
            public int per_page;
            public int current_page;
            public int total_pages;
        }
    }
}
