/*
 * Search parameters: a keyword matching an agent's name or phone, a name and a permission.
 */
package com.melmerio.agent.entity;

public class AgentParams extends BaseParam {
    public String keyword;// 业务员姓名或者手机号
    public String name;
    public String permission;

}
