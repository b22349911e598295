/*
 * Describes a response with a source_title and one Data entry per platform, each holding its name,
 * url, open state and sync flags for sale, lease and VR.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HouseTbEntity extends BaseEntity {

    public String source_title;

    public List<Data> data;

    public static class Data {

        public boolean is_need_bind;
        public boolean lease_sync;
        public String name;
        public boolean open;
        public String platform;
        public boolean sale_sync;
        public String url;
        public boolean vr_sync;
        public boolean vr_exists;
    }

}
