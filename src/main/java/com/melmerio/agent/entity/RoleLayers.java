package com.melmerio.agent.entity;

public class RoleLayers {
    /**
     * name : 品牌官
     * order : 1
     * remark : 店长
     * created_at : 2019-07-08 20:31:31
     * updated_at : 2019-07-08 20:31:31
     * id : 1
     */

    public String name;
    /**
     * order is a String, so sorting on it directly is lexical: "10" comes before "2".
     */
    public String order;
    public String remark;
    public String created_at;
    public String updated_at;
    public String id;

}
