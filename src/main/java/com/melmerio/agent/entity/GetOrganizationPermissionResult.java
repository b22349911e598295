/*
 * Holds organisation view and select permissions as public fields with bean-style accessors. The
 * accessors only read or write the field, so direct field access and the getters always agree.
 * view_org_x is a plain string, while view_org is a nested object with an org name, an agent flag
 * and a list of org ids.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class GetOrganizationPermissionResult extends BaseEntity{

    public String view;
    public boolean view_department;
    public boolean view_agent;
    public boolean select_department;
    public boolean select_agent;
    public String view_org_x;
    public ViewOrgBean view_org;
    /**
     * agent_position has no getter or setter, so it is read and written through the field itself.
     */
    public boolean agent_position;

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public boolean isView_department() {
        return view_department;
    }

    public void setView_department(boolean view_department) {
        this.view_department = view_department;
    }

    public boolean isView_agent() {
        return view_agent;
    }

    public void setView_agent(boolean view_agent) {
        this.view_agent = view_agent;
    }

    public boolean isSelect_department() {
        return select_department;
    }

    public void setSelect_department(boolean select_department) {
        this.select_department = select_department;
    }

    public boolean isSelect_agent() {
        return select_agent;
    }

    public void setSelect_agent(boolean select_agent) {
        this.select_agent = select_agent;
    }

    public String getView_org_x() {
        return view_org_x;
    }

    public void setView_org_x(String view_org_x) {
        this.view_org_x = view_org_x;
    }

    public ViewOrgBean getView_org() {
        return view_org;
    }

    public void setView_org(ViewOrgBean view_org) {
        this.view_org = view_org;
    }

    public static class ViewOrgBean {

        public String org_name;
        public boolean if_agent;
        public List<String> org_ids;

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public boolean isIf_agent() {
            return if_agent;
        }

        public void setIf_agent(boolean if_agent) {
            this.if_agent = if_agent;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made through the returned
         * list show up in this object.
         */
        public List<String> getOrg_ids() {
            return org_ids;
        }

        /**
         * Stores the caller's list reference as given; passing null clears the ids.
         */
        public void setOrg_ids(List<String> org_ids) {
            this.org_ids = org_ids;
        }
    }
}
