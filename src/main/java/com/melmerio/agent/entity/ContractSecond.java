/*
 * List of rows, each holding an agent name, customer id and id as strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ContractSecond extends BaseEntity {
    public List<Data> data;

    public class Data {
        public String agent_name;
        public String customer_id;
        public String id;
    }
}
