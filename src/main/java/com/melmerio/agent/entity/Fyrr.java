/*
 * Serializable record linking a double amount and a category to a bargain_id, an agent and an org
 * by id and name.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

public class Fyrr implements Serializable {

    public String id;
    public String bargain_id;
    public double amount;
    public String category;
    public String agent_id;
    public String agent_name;
    public String org_name;
    public String org_id;

}
