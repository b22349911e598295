/*
 * List of properties for a bargain with owner contact, address, prices, area and source.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class BargainHouseEntity extends BaseEntity {

    public List<Data> data;

    /**
     * Non-static inner class whose fields are all Strings, so prices and area need parsing before
     * any arithmetic.
     */
    public class Data implements Serializable {

        public String id;
        public String uuid;
        public String category;
        public String usermobile;
        public String usermobile1;
        public String username;
        public String property_address;
        public String high_price;
        public String lease_price;
        public String arch_square;
        public String come_from;
        public String title;

    }

}
