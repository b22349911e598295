/*
 * Request holder of six string fields, including source, owner and price values.
 */
package com.melmerio.agent.entity;

/**
 * 创建验证码
 */
public class YzmParam {
    public String category;
    public String source_id;
    public String source_owner_id;
    public String id;
    public String arch_square;
    public String price;
}
