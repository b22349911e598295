/*
 * Carries agent and agent_reverse; their classes have identical members but are distinct types, so
 * one cannot be assigned to the other.
 */
package com.melmerio.agent.entity;

/**
 * 编辑委托后返回的
 */
public class ModifyIntrustResult extends BaseEntity {


    public Agent agent;
    public AgentReverse agent_reverse;

    public static class AgentReverse {
        public String id;
        public String agent;
        public String only_date;
    }

    public static class Agent {
        public String id;
        public String agent;
        public String only_date;
    }
}
