/*
 * Request body listing pictures. is_new is a boxed Boolean, so it can stay null, and a default
 * Gson then leaves it out.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class UploadData extends BaseParam {

    public List<Data> pics;

    public static class Data {
        public String category;
        public String link;
        public String name;
        public String agent_id;
        public Boolean is_new;
    }
}
