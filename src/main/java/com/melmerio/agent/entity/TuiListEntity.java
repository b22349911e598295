/*
 * Response holding a client_id, TuituiHouse rows in data and phone entries in client_phones.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class TuiListEntity extends BaseEntity {
    public String client_id;
    public List<TuituiHouse> data;
    public List<Phone> client_phones;
    public static class Phone{
        public String id;
        public String phone;
        public String name;
        /**
         * An int flag, not a boolean.
         */
        public int is_default;
        public String phone_attr;
        public String gender;
    }
}
