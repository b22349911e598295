/*
 * Response about lease and sale protectors. Each side has a can_ flag, a has_ flag and a Whr
 * holder, and both sides share the same Whr shape.
 */
package com.melmerio.agent.entity;

public class HouseWhrEntity extends BaseEntity{

    public boolean can_lease_protector;
    public boolean can_sale_protector;
    public boolean has_lease_protector;
    public boolean has_sale_protector;
    public Whr lease_protector;
    public Whr sale_protector;

    public static class Whr{

        public String agent_id;
        public String agent_name;
        public String category;
        public String full_org_name;
        public String id;
    }
}
