/*
 * Client summary holding identity, contact numbers, range preferences, tags and permission flags.
 * It mixes snake_case fields matched by name with camelCase fields that carry @SerializedName.
 * That is why priceRange, archsqureRange, priceUnit and followedAt read the keys price_range,
 * archsqure_range, price_unit and followed_at. Unlike ClientDetail, it neither extends BaseEntity
 * nor implements Serializable.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 客户信息
 */
public class ClientInfo {

    /**
     * Flags such as if_schedule and if_trace exist both here and inside buttons as ClientButtons.
     * The two copies are separate fields, and each is filled only from its own key.
     */
    public boolean if_schedule;

    public String if_schedule_message;

    public boolean if_trace;
    public String if_trace_message;

    public String if_mobile_message;

    public String stage;

    /**
     * ID
     */
    public int id;

    /**
     * 标题
     */
    public String title;

    /**
     * 名字
     */
    public String name;

    /**
     * 描述
     */
    public String description;

    public String type;

    /**
     * 性别
     */
    public String gender;

    /**
     * 电话
     */
    public List<Mobile> mobiles;

    public List<String> district;

    /**
     * 价格区间
     */
    @SerializedName("price_range")
    public PriceRange priceRange;

    public RentPriceRange rent_price_range;

    public static class RentPriceRange {
        public String f;
        public String t;
    }

    /**
     * 面积区间
     */
    @SerializedName("archsqure_range")
    public ArchsqureRange archsqureRange;

    @SerializedName("price_unit")
    public String priceUnit;

    /**
     * 建筑结构
     */
    public static class Structure{
        public R r;
        public T t;
        public W w;
        public Y y;
        public C c;
    }
    public static class R{
        public String f;
        public String t;
    }

    public static class T{
        public String f;
        public String t;
    }

    public static class W{
        public String f;
        public String t;
    }

    public static class Y{
        public String f;
        public String t;
    }

    public static class C{
        public String f;
        public String t;
    }



    public static class ArchsqureRange {
        public String f;
        public String t;
    }

    public static class PriceRange {
        public String f;
        public String t;
    }

    public String due_at;

    /**
     * 保护人
     */
    public String protector_name;

    public String community_type;

    @SerializedName("followed_at")
    public String followedAt;

    /**
     * Kept as text like due_at and followedAt, so day counts and dates need parsing before use.
     */
    public String not_follow_days;

    public class CreatedAt {
        public String date;
    }

    /**
     * 房间
     */
    public RoomRange room;

    public class RoomRange {
        public String f;
        public String t;
    }

    /**
     * Tags, NTags and CTags are inner classes, so each instance is bound to an enclosing
     * ClientInfo. NTags keeps only three of the seven Tags flags.
     */
    public class Tags {
        public boolean is_sharer;
        public boolean approve_status;
        public boolean is_education;
        public boolean is_urgent;
        public boolean is_subway;
        public boolean private_status;
        public boolean full_amount;
    }

    public Tags tags;

    public class NTags{
        public boolean is_sharer;
        public boolean approve_status;
        public boolean private_status;
    }

    public NTags new_tags;

    public class CTags{
        public String key;
        public String first;
    }

    public List<CTags> custom_tags;

    /**
     * 等级
     */
    public String client_level;

    /**
     * 客户状态
     */
    public String client_status;

    public boolean if_new_source_look;

    /**
     * The default id, name and phone travel as three loose strings next to client_hidden_phone
     * rather than as one object.
     */
    public String client_default_id;
    public String client_default_name;
    public String client_default_phone;

    public String client_hidden_phone;

    public ClientButtons buttons;

    public boolean can_new_report;

    /**
     * 头像
     */
    public String avator;

    public String uuid;

    public boolean if_source_client_return;

    //创建sk
    public boolean if_create_sk;

    /**
     * Primitive int, so an absent value reads 0.
     */
    public int book_mark;
}
