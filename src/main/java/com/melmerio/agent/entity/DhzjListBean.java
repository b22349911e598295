/*
 * Holds one page of list rows beside paging values. Each DataBean row is a flat set of strings for
 * identity, mobile, level, status and a restriction period with its reason.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class DhzjListBean extends BaseEntity implements Serializable {

    public Meta meta;
    public int current_page;
    public String next_page_url;
    private Object prev_page_url;
    private int from;
    private int to;
    private String path;
    private int per_page;
    public List<DataBean> data;

    /**
     * Static, so rows are created without an outer instance; it carries mobile where
     * DhzjDetailEntity.Data carries phone.
     */
    public static class DataBean implements Serializable {

        public String id;
        public String uuid;
        public String name;
        public String mobile;
        public String level;
        public String category;
        public String range;
        public String apply_status;
        public String status;
        public String forbid_at;
        public String forbid_stoped_at;
        public String forbid_reason;
        public String client_uuid;
    }
}
