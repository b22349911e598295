/*
 * Serializable so that it can be held in AddNhClient.phones inside a serialized client.
 */
package com.melmerio.agent.activity.newhouse.entity;

import java.io.Serializable;

public class Phone implements Serializable {
    public String phone;//手机号
    public String phone_attr;
    public String gender;
    public String name;//称呼
}
