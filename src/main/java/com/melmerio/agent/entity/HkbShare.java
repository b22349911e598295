/*
 * Holds one Data with two share addresses and an app_id, all Strings.
 */
package com.melmerio.agent.entity;

public class HkbShare extends BaseEntity {

    public Data data;
    public static class Data {
        public String wap_url;
        public String mnp_share_url;
        public String app_id;
    }
}
