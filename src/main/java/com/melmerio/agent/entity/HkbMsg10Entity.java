/*
 * Holds a list of entries, each with user_id, content and customer_uuid Strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HkbMsg10Entity extends BaseEntity {
    public List<Data> data;

    public static class Data {
        public String user_id;
        public String content;
        public String customer_uuid;
    }
}
