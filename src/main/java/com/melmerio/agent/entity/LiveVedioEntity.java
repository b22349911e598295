/*
 * Response with one Data record offering m3u8_url, video_url and flv_url alongside title, content,
 * scope time, browse count and alias_status.
 */
package com.melmerio.agent.entity;

public class LiveVedioEntity extends BaseEntity {

    public Data data;
    public class Data {

        public String m3u8_url;
        public String video_url;
        public String title;
        public String content;
        public String flv_url;
        public String scope_time;
        public String browse_times;
        public String alias_status;
    }
}
