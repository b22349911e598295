/*
 * Gson-mapped body for editing an existing client source, identified by id and uuid, and using
 * only keys that ClientSource also declares. Its nested range, structure and error classes repeat
 * those of ClientSource field for field, but they are distinct Java types. A
 * ClientSource.FloorRange therefore cannot be assigned to a ClientSourceEdit.FloorRange, and
 * copying between the two means copying each f and t string. Unannotated fields go out under their
 * Java names, and the private from_pipe goes out as erp_app.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClientSourceEdit extends BaseParam implements Serializable{

    /**
     * Primitive, so an unset id is still sent as 0 rather than omitted the way a null object field
     * would be.
     */
    public int id;                 //客源ID
    /**
     * Same as id: an unset city_id serializes as 0.
     */
    public int city_id;
    public String uuid;            //客源UUID
    public String name;
    public String type;
    public String phone;
    public String phone_attr;
    public String purpose;
    public String description;
    @SerializedName("rent_price_range")
    public RentPriceRange rentPriceRange;
    @SerializedName("price_range")
    public PriceRange priceRange;
    public String gender;

    /**
     * Id lists and the district, business and community lists below are separate keys; setting one
     * does not fill the other.
     */
    @SerializedName("district_id")
    public List<String> districtId;
    @SerializedName("business_id")
    public List<String> businessId;
    @SerializedName("community_id")
    public List<String> communityId;
    @SerializedName("district")
    public List<String> district;
    @SerializedName("business")
    public List<String> business;
    @SerializedName("community")
    public List<String> community;
    /**
     * A single string, unlike most criteria in this class, which are lists.
     */
    @SerializedName("community_type")
    public String communityType;
    @SerializedName("ownership_type")
    public List<String> ownershipType;
    @SerializedName("special_type")
    public List<String> specialType;
    @SerializedName("decoration_level")
    public List<String> decorationLevel;
    @SerializedName("facility_type")
    public List<String> facilityType;
    public List<String> lease_pay_way;
    public List<String> direction;
    public List<String> supporting;
    @SerializedName("client_level")
    public String clientLevel;
    @SerializedName("client_status")
    public String clientStatus;
    @SerializedName("arch_type")
    public List<String> archType;
    @SerializedName("come_from")
    public String comeFrom;
    @SerializedName("floor_range")
    public FloorRange floorRange;
    @SerializedName("archsqure_range")
    public ArchsqureRange archsqureRange;
    @SerializedName("age_range")
    public AgeRange ageRange;
    /**
     * ClientTags is a shared top-level type, unlike the nested types here, so the same instance
     * can move between this class and ClientSource.
     */
    @SerializedName("client_tags")
    public ClientTags clientTags;
    public Structure structure;
    public List<String> pay_way;
    /**
     * Set by the field initializer, so each instance built with new carries erp_app without
     * further setup.
     */
    private String from_pipe = "erp_app";

    /**
     * Same f and t pair as the other range types; a null string is left out of the output under
     * Gson's default null handling.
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
     * y and c start as empty objects and r, t and w as null, so an untouched Structure serializes
     * as {"y":{},"c":{}}.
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


    /**
     * Per-field validation messages, each an array of strings.
     */
    public static class Error extends BaseError implements Serializable {
        /**
         * Arrays stay null for keys the response did not report, so null-check each before use.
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
