/*
 * Response with a list of serializable Log entries, each holding a creation time, description, id,
 * organization, type with its type_zh text, and client_id.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class LogEntity extends BaseEntity {
    public List<Log> data;

    public static class Log implements Serializable{
        public String created_at;
        public String description;
        public String id;
        public String org_name;
        public String type;
        public String type_zh;
        public String client_id;
    }
}
