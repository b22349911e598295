/*
 * Gson-mapped model of one client source record, read from responses and written back as a request
 * body. @SerializedName binds camelCase fields to snake_case keys, and unannotated fields keep
 * their Java names as keys under Gson's default naming. Most criteria are lists of strings or
 * small range objects. The nested Error class repeats many of the same keys, holding arrays of
 * validation messages. The class and each nested class here implement Serializable, so the object
 * graph can go through Java serialization as long as the types defined elsewhere do too.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClientSource extends BaseParam implements Serializable{

    /**
     * Primitive, so an absent key reads as 0 and cannot be told apart from a real id of 0.
     */
    public int id;
    public int city_id;
    /**
     * Private with no accessor here, so other code never reads it directly; Gson still writes
     * private fields, so a serialized instance sends from_pipe as erp_app unless a parsed response
     * replaced it.
     */
    private String from_pipe = "erp_app";
    public String type;
    public String name;
    public String gender;
    public String uuid;
    public String client_source_report_id;
    public String agent;
    public String agent_reverse;
    public String phone;
    public String phone_attr;
    public String purpose;
    /**
     * The rent range and the plain price range are separate keys with the same shape, so either
     * can be set or left null on its own.
     */
    @SerializedName("rent_price_range")
    public RentPriceRange rentPriceRange;
    @SerializedName("price_range")
    public PriceRange priceRange;
    @SerializedName("community_type")
    public String communityType;
    @SerializedName("come_from")
    public String comeFrom;
    @SerializedName("client_level")
    public String clientLevel;
    @SerializedName("client_status")
    public String clientStatus;
    public String wechat;

    /**
     * These id lists and the district, business and community lists further down are separate
     * keys, and nothing in this class keeps the two sets in step.
     */
    @SerializedName("district_id")
    public List<String> districtId;
    @SerializedName("business_id")
    public List<String> businessId;
    @SerializedName("community_id")
    public List<String> communityId;
    @SerializedName("ownership_type")
    public List<String> ownershipType;
    @SerializedName("special_type")
    public List<String> specialType;
    @SerializedName("arch_type")
    public List<String> archType;
    @SerializedName("decoration_level")
    public List<String> decorationLevel;
    @SerializedName("facility_type")
    public List<String> facilityType;
    public List<String> lease_pay_way;
    public List<String> direction;
    public List<String> supporting;
    public String down_pay;
    public String month_pay;

    @SerializedName("floor_range")
    public FloorRange floorRange;
    @SerializedName("archsqure_range")
    public ArchsqureRange archsqureRange;
    @SerializedName("age_range")
    public AgeRange ageRange;
    public Structure structure;
    /**
     * 按钮、日期、描述附加颜色
     */
    public ClientButtons buttons;
    public String description;
    /**
     * Null when the key is absent; each entry's selected flag reads as false when not sent.
     */
    public List<CustomTag> custom_tags;
    public String sponsor_pos_coy;
    public String sponsor_pos_cox;
    public String sponsor_address;
    public List<Mobile> mobiles;
    @SerializedName("client_tags")
    public ClientTags clientTags;

    @SerializedName("community")
    public List<String> community;
    @SerializedName("business")
    public List<String> business;
    @SerializedName("district")
    public List<String> district;
    public List<String> pay_way;

    /**
     * Each range type holds the same two strings, f and t, but is its own class, so the types
     * cannot be swapped for one another.
     */
    public static class FloorRange implements Serializable{
        public String f;
        public String t;
    }

    public static class ArchsqureRange implements Serializable{
        public String f;
        public String t;
    }

    public static class AgeRange implements Serializable{
        public String f;
        public String t;
    }

    public static class PriceRange implements Serializable{
        public String f;
        public String t;
    }

    public static class RentPriceRange implements Serializable{
        public String f;
        public String t;
    }

    /**
     * r, t and w stay null until set, while y and c start as empty objects; Gson omits nulls by
     * default, so a fresh Structure serializes as {"y":{},"c":{}}, and when parsing, the no-arg
     * constructor runs first, so y and c stay non-null if their keys are absent.
     */
    public static class Structure implements Serializable{
        public R r;
        public T t;
        public W w;
        public Y y = new Y();
        public C c = new C();
    }

    public static class T implements Serializable{
        public String f;
        public String t;
    }

    public static class R implements Serializable{
        public String f;
        public String t;
    }

    public static class Y implements Serializable{
        public String f;
        public String t;
    }

    public static class C implements Serializable{
        public String f;
        public String t;
    }

    public static class W implements Serializable{
        public String f;
        public String t;
    }

    public static class CustomTag implements Serializable{
        /**
         * tag_key
         */
        public String key;
        /**
         * Primitive, so an unselected tag and one sent without the flag look the same.
         */
        public boolean selected;
    }

    /**
     * Validation messages per request field, each an array of strings.
     */
    public static class Error extends BaseError implements Serializable {
        /**
         * An array stays null when the response has no message for that key, so check for null
         * before reading index 0.
         */
        public String[] name;
        public String[] gender;
        public String[] email;
        public String[] qq;
        public String[] weixin;
        public String[] description;
        public String[] phone;
        public String[] phone_attr;
        public String[] type;
        public String[] direction;
        /**
         * Key names match the request fields' serialized names, so a message can be matched to its
         * input by the same key.
         */
        @SerializedName("community_type")
        public String[] communityType;
        @SerializedName("district_id")
        public String[] districtId;
        @SerializedName("community_id")
        public String[] communityId;
        @SerializedName("business_id")
        public String[] businessId;
        @SerializedName("ownership_type")
        public String[] ownershipType;
        public String[] structure;
        public String[] supporting;
        @SerializedName("special_type")
        public String[] specialType;
        @SerializedName("arch_type")
        public String[] archType;
        @SerializedName("facility_type")
        public String[] facilityType;
        public String[] purpose;
        @SerializedName("floor_range")
        public String[] floorRange;
        @SerializedName("archsqure_range")
        public String[] archsqureRange;
        @SerializedName("age_range")
        public String[] ageRange;
        @SerializedName("decoration_level")
        public String[] decorationLevel;
        @SerializedName("price_range")
        public String[] priceRange;
        @SerializedName("client_level")
        public String[] clientLevel;
        @SerializedName("client_status")
        public String[] clientStatus;
        @SerializedName("come_from")
        public String[] comeFrom;
        @SerializedName("client_tags")
        public String[] clientTags;
    }
}
