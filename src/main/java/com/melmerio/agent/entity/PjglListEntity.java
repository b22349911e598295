/*
 * Response list of Pjgl rows. Every field, including amounts, dates and status values, is a
 * string, so sorting or summing needs parsing.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class PjglListEntity extends BaseEntity {
    public List<Data> data;

    public static class Data {
        public String id;
        public String agent_name;
        public String expense_type;
        public String payer_amount;
        public String operator;
        public String received_at;
        public String uuid;
        public String is_flow;
        public String status;
        public String transfer_status;
        public String sign_status_zh;
    }
}
