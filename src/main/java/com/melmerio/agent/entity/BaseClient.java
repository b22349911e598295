/*
 * A Serializable client list entry with id, name and alias strings.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;

/**
 *  客源列表每条信息信息
 */

public class BaseClient implements Serializable{
    //客源id
    public String id;
    //客源姓名
    public String name;
    //客源编号
    public String alias;

    public BaseClient(){

    }
    /**
     * Sets only id and name; alias stays null.
     */
    public BaseClient(String id, String name){
        this.id = id;
        this.name = name;
    }
}
