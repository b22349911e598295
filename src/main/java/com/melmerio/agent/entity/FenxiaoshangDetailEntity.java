/*
 * Holds one detailed record as a single Data object. Data has province and city ids, city names,
 * relation, approver and org fields, contact fields, status text and an approval time, all as
 * strings. It also has a Permission group of six flags and a Button group of five flags. The types
 * carry only public fields and no logic, so whatever fills them sets values by field name.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

/**
 * Data and both nested classes implement Serializable too, so the whole tree can be serialized; a
 * new nested field type must do the same or serialization throws NotSerializableException.
 */
public class FenxiaoshangDetailEntity extends BaseEntity implements Serializable {

    public Data data;

    public static class Data implements Serializable{

        public String id;
        public String province_id;
        public String city_id;
        public String city;
        public String relation_city;
        public String relation_channel;
        public String status;
        public String status_zh;
        public String relation_agent_id;
        public String approve_agent;
        public String approve_agent_id;
        public String relation_org;
        public String relation_org_id;
        public String name;
        public String main_man;
        public String relation_mobile;
        public String main_phone;
        public String approved_at;
        public Permission accesses;
        public Button buttons;

        public static class Permission  implements Serializable{

            public boolean n_distributor_view;
            public boolean n_distributor_edit;
            public boolean n_distributor_approve;
            public boolean n_distributor_add;
            public boolean n_distributor_delete;
            public boolean n_distributor_export;
        }

        public static class Button  implements Serializable{
            /**
             * edit : false
             * delete : false
             * invalid : false
             * valid : true
             * rebut : false
             */

            public boolean edit;
            public boolean delete;
            public boolean invalid;
            public boolean valid;
            public boolean rebut;
        }
    }
}
