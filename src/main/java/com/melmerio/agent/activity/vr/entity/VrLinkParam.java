/*
 * Plain data holder for a community VR link, its cover link and ids.
 */
package com.melmerio.agent.activity.vr.entity;

public class VrLinkParam {

    public String community_id;
    public String community_vr_id;
    public String source_id;
    public String vr_link;
    public String vr_cover_link;

}
