/*
 * Response listing titled image URLs with their source, agent and org ids. Data is non-static, so
 * each entry refers to its VrHouseEntity.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class VrHouseEntity extends BaseEntity {

    public List<Data> data;

    public class Data {
        public String url;
        public String title;
        public String fullUrl;
        public String source_id;
        public String agent_id;
        public String org_id;
    }
}
