/*
 * Response list of Qudao rows holding display strings only, plus can_add, which reads as false
 * when the JSON omits it.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class QudaoListEntity extends BaseEntity {
    public boolean can_add;
    public List<Data> data;

    public static class Data {
        public String id;
        public String name;
        public String org;
        public String agent;
        public String audited_at;
        public String auditor;
        public String status_zh;
        public String city;
    }
}
