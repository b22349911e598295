/*
 * Holds option flags and lists: which selectors and views apply, accepted payment methods, and a
 * ViewOrg with an org name and an id list.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class EarnestOptions
        extends BaseEntity {
    public boolean agent_position;
    public boolean select_agent;
    public boolean select_department;
    public List<String> payment_method;
    public String view;
    public String view_org_x;

    /**
     * The getter and setter work on the public view_org field directly, so they and direct field
     * access see the same reference.
     */
    public ViewOrg getView_org() {
        return view_org;
    }

    public void setView_org(ViewOrg view_org) {
        this.view_org = view_org;
    }

    public ViewOrg view_org;
    public boolean view_department;
    public boolean view_agent;


    public static class ViewOrg {
        public boolean if_agent;
        public String org_name;
        public List<String> org_ids;
    }
}
