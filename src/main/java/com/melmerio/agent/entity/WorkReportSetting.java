/*
 * Settings holder for the work report screen: selectable periods and statuses as name/type pairs,
 * the orgs that can be viewed, and boolean switches for viewing, selecting and adding.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class WorkReportSetting extends BaseEntity {
    public List<DateType> date_type; // 周期，总
    public List<DateType> status; // 状态，总
    public ViewOrg view_org; // 可选班员，部门
    public boolean view_department;
    public boolean view_agent;
    public boolean agent_position;
    public boolean add;

    public static class DateType {
        public String name;
        public String type;
    }

    public static class ViewOrg {
        public List<String> org_ids;
        public boolean if_agent;
        public String org_name;
    }

    /**
     * content is an untyped list, so the type of its elements is set by whatever fills it.
     */
    public List<?> content;

    public List<String> config;
    public boolean select_department;
    public boolean select_agent;
    public String view;
}
