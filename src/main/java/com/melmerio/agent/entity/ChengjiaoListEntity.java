/*
 * Paged list response of agreement rows, each a light summary with id, date, client, price,
 * community and status as text.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ChengjiaoListEntity extends BaseEntity {
    public Meta meta;
    public List<Data> data;

    public static class Data {

        public String id;
        public String fixtured_at;
        public String client_uuid;
        public String type;
        public String agent;
        public String client_name;
        public String price;
        public String community;
        public String room;
        public String agreement_no;
        public String status;

    }
}
