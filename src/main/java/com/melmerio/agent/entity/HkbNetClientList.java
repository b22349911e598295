/*
 * Holds a list of customer rows with profile, price and room Strings and a tags_zh list. is_new_7
 * and is_top are Strings, not booleans, so checks on them compare text.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HkbNetClientList extends BaseEntity {

    public List<Data> data;
    public static class Data {
        public String avatar;
        public String category;
        public String id;
        public String info;
        public String is_new_7;
        public String is_top;
        public String last_visit_at;
        public String nickname;
        public String price;
        public String room;
        public String district_name;
        public List<String> tags_zh;
    }
}
