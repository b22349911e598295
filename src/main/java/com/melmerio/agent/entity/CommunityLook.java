/*
 * Holds one viewing record with client id, agent id, notes, reminder time and the communities
 * involved. A new instance starts with action "trace" and again false. Its nested Community is a
 * separate class that shadows the top-level Community entity within this file, so the list holds
 * these lighter records with string ids and coordinates.
 */
package com.melmerio.agent.entity;

import java.util.List;

//房源带看
public class CommunityLook {
    public String action = "trace";
    public String client_id;//必传，带看客源id
    public String agent_id;//带看经纪人id，不传为自己
    public String description;//备注
    public String reminder_time;//提醒器，格式为 yyyy-MM-dd HH:mm:ss
    public List<Community> communities;
    public String out_num;
    public boolean need_car;
    public boolean again = false;
    public boolean is_date;

    public static class Community {
        public String id;//等同于source_id
        public String title;//标题
        public String address;//地址
        public String photo_link;//封面图
        public String url;//分享链接
        public String city_name;//城市
        public String new_look_at;//带看时间
        public District district;
        public String pos_cox;
        public String pos_coy;

        public static class District {
            public String id;
            public String name;
        }
    }
}
