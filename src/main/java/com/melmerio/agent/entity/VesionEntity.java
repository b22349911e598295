/*
 * Response whose data object describes a release, with is_popup and is_update kept as strings.
 * Data is a non-static inner class and is tied to its VesionEntity.
 */
package com.melmerio.agent.entity;

public class VesionEntity extends BaseEntity {

    public Data data;


    public class Data {

        public String download_url;
        public String feature;
        public String is_popup;
        public String is_update;
        public String link;
        public String platform;
        public String updated_at;
        public String version;
    }
}
