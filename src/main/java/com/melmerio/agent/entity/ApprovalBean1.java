/*
 * Same approval form as ApprovalBean but without remindAgent and without Serializable, plus a
 * nested type describing one uploaded file.
 */
package com.melmerio.agent.entity;

import java.util.ArrayList;
import java.util.List;

public class ApprovalBean1{
    public String started_at;
    public String ended_at;
    public String reason;
    public List<String> files=new ArrayList<>();
    public String approve_setting_id;
    public String note;

    /**
     * Static nested and extending BaseEntity, so it can be created without an ApprovalBean1
     * instance.
     */
    public static class ApprovalFileTtype extends BaseEntity{
        public String title;
        public String url;
        public String ext;
        public boolean is_image;
        public String cover;
    }
}
