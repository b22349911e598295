/*
 * Serializable holder for a deal record. Prices, dates and ids are all Strings, so no numeric
 * checks or formatting happen here. pics holds AddContract.Pic items, not the nested Pic declared
 * below, which this class's own fields do not use. Unset fields stay null.
 */
package com.melmerio.agent.activity.newhouse.entity;

import com.melmerio.agent.entity.AddContract;

import java.io.Serializable;
import java.util.List;

public class AddChengjiao implements Serializable {
        public String community_id;
        public String fixtured_at;
        public String client_id;
        public String unit_price;
        public String house_type;
        public String price;
        public String property_address;
        public String agent_id;
        public String org_id;
        public String source_area;
        public List<AddContract.Pic> pics;
        public String agreement_no;
        public String payment_method;
        public String type_class;
        public String type;
        public String client_address;
        public String client_phone;
        public String client_name;
        public String client_idcard;

        public static class Pic {
            public String name;
            public String link;
            public String category;
            public String agent_id;
        }

}
