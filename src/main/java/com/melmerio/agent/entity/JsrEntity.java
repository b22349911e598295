/*
 * Response with two lists of the same Assigner shape, assigners and data. Each Assigner carries an
 * id, organization, category text, dates, agent type, edit and cancel flags, and scope
 * organization ids.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class JsrEntity extends BaseEntity {

    public List<Assigner> assigners;
    public List<Assigner> data;

    public static class Assigner {
        public int id;
        public String org_name;
        public String custom_id;
        public String category;
        public String category_zh;
        public String date;
        public String agent_type;
        public String date_type;
        public boolean can_cancel;
        public boolean can_edit;

        public List<String> scope_org_ids;   // 分公司，行政区应用商圈数据范围
    }
}
