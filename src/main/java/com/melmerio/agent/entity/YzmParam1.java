/*
 * Request holder of four strings: category, source id, id and a code.
 */
package com.melmerio.agent.entity;

/**
 * 快速跟进时获得验证码
 */
public class YzmParam1 {
    public String category;
    public String source_id;
    public String id;
    public String code;
}
