/*
 * Payment response fields; the JSON key "package" maps to packagename because package is a
 * reserved word in Java.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class PayBackEntity extends BaseEntity {

    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packagename;
    public String noncestr;
    public String timestamp;
    public String sign;

}
