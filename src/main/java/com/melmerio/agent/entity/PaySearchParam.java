/*
 * Filter set for a payment search; org_id takes several ids, and page_size starts at 10 unless the
 * caller changes it.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class PaySearchParam {
    public String type;
    public List<String> org_id;
    public String agent_id;
    public String date_type;
    public String start_date;
    public String end_date;

    public String uuid;
    public String code;
    public String status;
    public String payment_method;
    public int page_size=10;

}
