/*
 * Response wrapper holding one string under the data key.
 */
package com.melmerio.agent.entity;

public class VrEntity extends BaseEntity {


    /**
     * 直出真房价链接
     */
    public String data;

}
