package com.melmerio.agent.entity;

/**
 * 只有手机号码字段的entity
 */
public class Mobile1 extends BaseEntity {

    /**
     * mobile : string
     */

    public String mobile;

}
