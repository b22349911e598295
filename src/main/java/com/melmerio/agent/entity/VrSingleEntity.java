/*
 * Response holding one url string and one fullUrl string.
 */
package com.melmerio.agent.entity;

public class VrSingleEntity extends BaseEntity {
    public String url;
    public String fullUrl;

}
