/*
 * Flat response of string fields, each null when the response omits its key.
 */
package com.melmerio.agent.entity;

public class CommonData extends BaseEntity {

    public String app_id;
    public String path;
    public String origin_id;
    public String address;
    public String secret;
    public String bargain_type;
    public String mobile;
    public String house_info;
    public String data;
    public String mnp_openid;
    public String mnp_bind_url;
}
