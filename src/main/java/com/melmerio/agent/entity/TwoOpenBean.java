/*
 * Serializable response carrying a bargain string list and a Circulation of string settings with
 * an sk list. It also holds a new_circulation list of Cir entries, each with a type, app_show text
 * and an agent name.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class TwoOpenBean extends BaseEntity implements Serializable  {
    public List<String> bargain;
    public Circulation circulation;
    public List<Cir> new_circulation;
    public static class Circulation implements Serializable {
        public String key;
        public String sale_only;
        public String lease_only;
        public String protector;
        public String verification;
        public List<String> sk;
    }
    public static class Cir implements Serializable {
        public String type;
        public String app_show;
        public String agent_name;
    }
}
