/*
 * Wraps contract_sign_infos: entries with an int id, a has_investor flag, a customer_id and a
 * name.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class FqqsEntity extends BaseEntity {
    public List<Data> contract_sign_infos;

    public static class Data{
        public int id;
        public boolean has_investor;
        public String customer_id;
        public String name;
    }
}
