/*
 * Holds a list of Data options plus an AgentVip status object.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class MoneyTypeBean extends BaseEntity {


    public List<Data> data;
    public AgentVip agentVip;

    /**
     * Data and AgentVip are inner, not static, classes, so creating one needs an enclosing
     * MoneyTypeBean instance; isChecked defaults to false.
     */
    public class Data {
        public String id;
        public String type;
        public String amount;
        public String number;
        public String number_description;
        public String note;
        public boolean special_package;
        public String promotion_note;
        public String payment_setting_id;
        public boolean isChecked;
    }

    public class AgentVip {
        public boolean isVip;
        public String end_at;
        public String status;
    }
}
