/*
 * Bundles a community id, a community VR id and a source id with a list of pictures. Each picture
 * has a URL, full URL, title, org id and agent id.
 */
package com.melmerio.agent.entity;

import java.util.List;

/**
 * 制作vr必要参数类
 */

public class VrTypeEntity1 {
    public String community_id;
    public List<Pic> pics;
    public String source_id;
    public String community_vr_id;
    public static class Pic {

        public String fullUrl;
        public String title;
        public String org_id;
        public String url;
        public String agent_id;
    }
}
