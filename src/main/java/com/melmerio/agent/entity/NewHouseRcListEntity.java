/*
 * Response wrapper for a list of flat string records with status, count, amount, date, door title
 * and agent org.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class NewHouseRcListEntity extends BaseEntity {

    public List<Data> data;

    public static class Data {

        public String status;
        public String status_zh;
        public String out_num;
        public String money;
        public String chip_date;
        public String door_title;
        public String agent_org;
    }
}
