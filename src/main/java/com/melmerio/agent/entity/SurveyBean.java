/*
 * Response carrying just an agent name on top of BaseEntity fields.
 */
package com.melmerio.agent.entity;

public class SurveyBean extends BaseEntity {

    public String agent_name;
}
