/*
 * Response holder for one record with title, content, type, status, timestamps, a download flag
 * and a list of Access attachments.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class ZskDetail extends BaseEntity {
    public Data data; // 注意，这里是字典

    /**
     * Data is an inner, non-static class, so each instance belongs to an enclosing ZskDetail.
     */
    public class Data {
        public String created_at;
        public String updated_at;
        public String id;
        public String title;
        public String content;
        public String type;
        public String status;
        public boolean if_download;
        public List<Access> accessories;

    }
}
