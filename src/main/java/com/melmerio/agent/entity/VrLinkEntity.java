/*
 * Response holding a VR link and its cover image link as strings.
 */
package com.melmerio.agent.entity;

public class VrLinkEntity extends BaseEntity {

    public String vr_link;
    public String vr_cover_link;
}
