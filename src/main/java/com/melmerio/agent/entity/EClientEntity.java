/*
 * Holds a client's name with hidden and full mobile strings, nested under data.
 */
package com.melmerio.agent.entity;

public class EClientEntity extends BaseEntity {
    public Data data;

    public class Data {

        public String client_name;
        public String hidden_mobile;
        public String client_mobile;
    }
}
