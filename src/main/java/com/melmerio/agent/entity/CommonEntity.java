/*
 * Response holding several lists of name/id option pairs, plus a data object of plain strings.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class CommonEntity extends BaseEntity{

    public List<Common> has_map;
    public List<Common> has_cert;
    public List<Common> approve_status;
    public List<Common> level;
    public List<Common> time_type;
    public List<Common> community_type;
    public List<Common> quick_select;
    public Data data;


    /**
     * Non-static inner class, so each instance holds a reference to an enclosing CommonEntity; the
     * id is a string, not a number.
     */
    public class Common {
        public String name;
        public String id;
    }

    public class Data{
        public String agent_name;
        public String content;
        public String qr_code;
        public String message;
        public String keyword_zh;
        public String env_name;
    }

}
