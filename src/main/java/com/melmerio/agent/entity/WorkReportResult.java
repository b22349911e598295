/*
 * Response holder for a paged list of work report rows: data carries the rows, meta.pagination
 * carries the paging counters, and the class extends BaseEntity.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class WorkReportResult extends BaseEntity {
    public List<Data> data;
    public Meta meta;


    public static class Data {
        public int id;
        public String status;
        public int scores;
        public String approve_at; //审批时间
        public String reported_at; //提交日报时间
        public String approver_name;//审查阅人
        public String org_name; // 部门名字
        public String position_name; // 部门职务

    }

    public static class Meta {
        public Pagination pagination;

        /**
         * Plain int counters, so any that are never filled in stay 0 rather than null.
         */
        public static class Pagination {
            public int total;
            public int count;
            public int per_page;
            public int current_page;
            public int total_pages;
        }
    }

}
