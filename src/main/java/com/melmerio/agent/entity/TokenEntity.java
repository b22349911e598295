/*
 * Response carrying only the access_token string on top of BaseEntity.
 */
package com.melmerio.agent.entity;

public class TokenEntity extends BaseEntity {
    public String access_token; // 服务器返回的token
}
