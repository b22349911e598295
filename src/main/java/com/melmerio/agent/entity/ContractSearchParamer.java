/*
 * Filter parameters for a contract search. page_size starts at 10 on each new instance, while
 * every other field declared here starts null.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ContractSearchParamer extends BaseParam {
    public List<String> org_id;
    public String agent_id;
    public String status;
    public String bargain_type;
    public String type;
    public String name;
    public String bargain_id;
    public String is_temp;
    public int page_size=10;
}
