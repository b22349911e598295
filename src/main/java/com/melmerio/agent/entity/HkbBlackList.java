/*
 * Holds a list of black-listed entries, each with ids, a nickname, an avatar and a black_time
 * String.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HkbBlackList extends BaseEntity {

    public List<Data> data;
    public static class Data {
        public String id;
        public String customer_id;
        public String nickname;
        public String avatar;
        public String black_time;
    }
}
