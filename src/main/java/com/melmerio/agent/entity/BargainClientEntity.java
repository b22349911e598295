package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

/**
 * List of clients for a bargain with contact, source, agent and org details.
 */
public class BargainClientEntity extends BaseEntity {

    public List<Data> data;

    /**
     * Non-static inner class, so building a Data by hand needs a BargainClientEntity instance.
     */
    public class Data implements Serializable {

        public String id;
        public String uuid;
        public String phone;
        public String phone1;
        public String type;
        public String come_from;
        public String gender;
        public String avator;
        public String name;
        public String agent_id;
        public String org_id;
        public String org_name;
        public boolean can_change_bargain_agent;
    }
}
