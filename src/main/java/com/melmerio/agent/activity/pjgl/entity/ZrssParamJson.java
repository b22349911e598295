/*
 * Public-field holder shaped like ZrssParam but with an id, a pos_no, a boolean is_commission and
 * bill_no held as a nested type/id/uuid object rather than a String.
 */
package com.melmerio.agent.activity.pjgl.entity;

import java.util.List;

public class ZrssParamJson {
    public String id;
    public String bargain_id;
    public boolean is_commission;
    public String examine_status;
    public String bargain_no;
    public String agent_id;
    public String agent_name;
    public String income;
    public String expense_type;
    public String pay_method;
    public Object bill_no;
    public String org_id;
    public String pos_no;
    public String amount;
    public String collection_dept_name;
    public String collection_dept_id;
    public String remark;
    public String flow_type = "1";
    public List<Link> img_url;

    /**
     * Within this class the simple name Object refers to this nested type, not java.lang.Object,
     * so bill_no holds these three strings.
     */
    public static class Object {
        public String type;
        public String id;
        public String uuid;
    }
}
