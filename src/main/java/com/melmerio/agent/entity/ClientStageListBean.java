/*
 * Response wrapper holding a list of client stages, each with display flags, linked record ids,
 * time and agent strings, and a list of house entries under paths.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class ClientStageListBean extends BaseEntity {
    public List<ClientStage> data;


    public static class ClientStage implements Serializable{
        public boolean sort;
        public String name;
        public String desc;
        public boolean is_show;
        public boolean is_light;
        public boolean delete;
        public int bargain_id;
        public int source_id;
        public int deposit_id;
        public String time;
        public String agent;
        /**
         * Null when the key is absent, so check before iterating.
         */
        public List<ClientHouseInfo> paths;
    }

    public static class ClientHouseInfo implements Serializable{
        public String desc;
        public boolean review;
        public int source_id;
        public String source_name;
    }

}
