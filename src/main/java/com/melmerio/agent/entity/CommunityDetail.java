/*
 * Gson-mapped detail view of one community. It holds top-level strings, a base_info block, counts,
 * tag and photo lists, sale and lease bargain lists, room layouts, surrounding places and a nested
 * hidden_info block. Every value, including coordinates, counts, percentages and prices, is a
 * String, so any arithmetic needs parsing and must handle null or blank values. No methods are
 * declared, and every nested class is a non-static inner class that needs an enclosing instance
 * when created by hand.
 */
package com.melmerio.agent.entity;

import java.io.Serializable;
import java.util.List;

public class CommunityDetail extends BaseEntity implements Serializable {
    public String title;
    public String cover_url;
    public String detail_address;
    /**
     * lat and lng are strings, not numbers, so they must be parsed before any numeric or map use.
     */
    public String lat;
    public String lng;
    public String static_map_url;
    public BaseInfo base_info;

    public List<NetWorkSignInfo> network_sign_info;

    public List<Tag> tags;

    public List<NewHouseImage> photos;//图片
    /**
     * Every count and percent in Count is a String taken as sent. No percent is computed from the
     * count fields here.
     */
    public Count statistics_count;//总计数量
    public String statistics_des;

    /**
     * HiddenInfo's own nested BaseInfo shadows CommunityDetail.BaseInfo. As a result,
     * hidden_info.base_info holds province, city, district, business and address names rather than
     * the fields of the top-level base_info.
     */
    public HiddenInfo hidden_info;

    /**
     * sale_bargain_info and lease_bargain_info share one element type but are decoded
     * independently. Each entry also carries its own type string.
     */
    public List<BargianInfo> sale_bargain_info;
    public List<BargianInfo> lease_bargain_info;

    /**
     * house_room_config and house_room_type come from different keys and have different element
     * shapes. Nothing links their entries by index or room.
     */
    public List<HouseRoomConfig> house_room_config;//户型图
    public List<HouseRoomType> house_room_type;//户型图

    public List<AroundInfo> around_info;

    public class NetWorkSignInfo {
        public String signed_at;
        public String company_name;
        public String address;
    }

    public class BaseInfo implements Serializable {
        public String delivery_time;//交付时间
        public String occupancy_rate;
        public String green_rate;//绿化率
        public String plot_rate;//容积率
        public String parking_type;//车位类型
        public String parking_num;//车位数量
        public String use_right_year;//使用期限
        public String around_supporting;//周边配套
        public String built_time;//建造年份
        public String community_special;//小区特色
        public String arch_type;
        public String floor_type;//楼层
        public String developer;//开发商
        public String traffic_travel;//交通出行
        public String introduction;//小区简介
    }

    public class Count implements Serializable {
        public String only_count;
        public String only_percent;
        public String sale_valid_count;
        public String sale_valid_percent;
        public String sale_valid_des;
        public String lease_valid_count;
        public String lease_valid_percent;
        public String lease_valid_des;
        public String pic_count;
        public String pic_percent;
        public String video_count;
        public String video_percent;
        public String vr_count;
        public String vr_percent;
        public String all_door_count;

        public String survey_count;
        public String survey_percent;

        public String verify_count;
        public String verify_des;
        public String verify_percent;

        public String key_count;
        public String key_percent;


    }

    public class Tag implements Serializable {
        public String name;
        public String key;
        public boolean is_show;
    }

    public class BargianInfo implements Serializable {
        public String decoration_level;
        public String unit_price;
        public String floor_num_type;
        public String direction;
        public String cover_img;
        public String room;
        public String source_area;
        public String fixtured_at;
        public String price;
        public String type;
    }

    public class AroundInfo implements Serializable {
        public String type;
        public String name;
        public String distance;
    }

    public class HouseRoomType implements Serializable {
        public String cover_img;
        public String room;
        public String house_type;
        public String building_area;
    }

    public class HouseRoomConfig implements Serializable {
        public String name;
        public String room;
    }

    public class HiddenInfo implements Serializable {
        public BaseInfo base_info;

        public DeveloperInfo developer_info;//开发资料
        public ServiceInfo service_info;//小区服务与物业类型

        /**
         * Inside HiddenInfo the simple name BaseInfo means this class. Elsewhere it means the
         * top-level CommunityDetail.BaseInfo, so qualify it as HiddenInfo.BaseInfo where needed.
         */
        public class BaseInfo implements Serializable {
            public String city_name;
            public String business_name;
            public String district_name;
            public String province_name;
            public String address;
        }

        /**
         * All date, price and area values stay as raw strings. For example, average_price is not
         * derived from ceiling_price and lower_price here.
         */
        public class DeveloperInfo implements Serializable {
            public String last_open_at;
            public String open_time;
            public String launch_time;
            public String guidance_price;
            public String state_use_certificate;
            public String delivery_at_time;
            public String developer_periods;
            public String developer;
            public String price_desc;
            public String sale_status;
            public String delivery_time;
            public String ceiling_price;
            public String lower_price;
            public String opening_price;
            public String average_price;
            public String land_square;
            public String arch_square;
            public String construction_land_permit;
            public String construction_engineerin;
            public String built_time;
        }

        /**
         * Fee and rate fields are kept exactly as decoded. Nothing here validates or converts
         * them.
         */
        public class ServiceInfo implements Serializable {
            public String community_type;
            public String occupancy_rate;
            public String plot_rate;
            public String green_rate;
            public String parking_type;
            public String parking_num;

            public String gas_supply;
            public String power_supply;
            public String heating_supply;
            public String water_supply;
            public String network;

            public String community_category;
            public String service_company;
            public String service_company_loc;
            public String service_company_phone;

            public String gate;
            public String possession_rate;
            public String current_price;

            public String service_fee;
            public String gas_fee;
            public String power_fee;
            public String heating_fee;
            public String water_fee;
            public String parking_fee;

            public String elevator_service;
            public String house_type;
            public String arch_type;

        }
    }
}
