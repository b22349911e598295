/*
 * vr_pic_edit is a boxed Boolean, so it stays null when its key is absent.
 */
package com.melmerio.agent.entity;

public class VrDataEntity extends BaseEntity {

    public String data;
    public boolean vr_delete;
    public boolean vr_edit;
    public Boolean vr_pic_edit;
    public String vr_url;

}
