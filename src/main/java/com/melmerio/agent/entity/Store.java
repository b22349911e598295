/*
 * Gson model of one store: location ids, manager references, contact details, coordinates and
 * geohash, cover, activity counters and timestamps. Coordinates are strings, so map code must
 * parse them. HeadOffice is a separate nested model of a head office with registration, contact
 * and count fields and a list of Cities, each linked back through a Pivot holding both ids. The
 * Object-typed fields accept whatever JSON type arrives.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Store extends BaseObject {

    @SerializedName("city_id")
    public int cityId;
    @SerializedName("district_id")
    public int districtId;
    @SerializedName("province_id")
    public int provinceId;
    @SerializedName("business_id")
    public int businessId;
    @SerializedName("head_office_id")
    public int headOfficeId;
    /**
     * Declared as Object, so Gson fills it with a Double for a JSON number, a String for a string
     * and null for null. Callers must check the type before casting; for example, a JSON 12
     * arrives as 12.0.
     */
    @SerializedName("secretary_id")
    public Object secretaryId;
    @SerializedName("community_id")
    public Object communityId;
    @SerializedName("manager_id")
    public Object managerId;

    /**
     * The only field here without an annotation; Gson still maps it by its own name to the JSON
     * key org_name.
     */
    public String org_name;

    @SerializedName("address")
    public String address;
    @SerializedName("telephone")
    public String telephone;
    @SerializedName("star")
    public String star;
    /**
     * Longitude and latitude stay strings, so parsing them to numbers must handle null or
     * malformed text.
     */
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("geohash")
    public String geohash;
    @SerializedName("cover")
    public String cover;
    /**
     * The four counters are ints, so a missing key leaves 0.
     */
    @SerializedName("look_amount")
    public int lookAmount;
    @SerializedName("check_amount")
    public int checkAmount;
    @SerializedName("deal_amount")
    public int dealAmount;
    @SerializedName("bargain_amount")
    public int bargainAmount;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    /**
     * Also Object-typed, so both a null deletion time and a string value fit.
     */
    @SerializedName("deleted_at")
    public Object deletedAt;

    /**
     * A static nested class, so it deserializes on its own without any Store instance.
     */
    public static class HeadOffice {

        @SerializedName("id")
        public int id;
        @SerializedName("type")
        public String type;
        @SerializedName("name")
        public String name;
        @SerializedName("reg_no")
        public String regNo;
        @SerializedName("reg_person_name")
        public String regPersonName;
        @SerializedName("reg_capital")
        public String regCapital;
        @SerializedName("reg_address")
        public String regAddress;
        @SerializedName("reg_organ")
        public String regOrgan;
        @SerializedName("contact_name")
        public String contactName;
        @SerializedName("contact_mobile")
        public String contactMobile;
        @SerializedName("contact_address")
        public String contactAddress;
        @SerializedName("credit_rate")
        public String creditRate;
        @SerializedName("agents_amount")
        public int agentsAmount;
        @SerializedName("stores_amount")
        public int storesAmount;
        @SerializedName("applied_name")
        public String appliedName;
        @SerializedName("applied_at")
        public String appliedAt;
        @SerializedName("approved_at")
        public String approvedAt;
        @SerializedName("operate_end_at")
        public String operateEndAt;
        @SerializedName("reg_scope")
        public String regScope;
        @SerializedName("reged_at")
        public String regedAt;
        @SerializedName("operated_at")
        public String operatedAt;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("deleted_at")
        public Object deletedAt;
        /**
         * cities_str holds the cities as one string, while cities holds them as structured
         * entries.
         */
        @SerializedName("cities_str")
        public String citiesStr;
        @SerializedName("cities")
        public List<Cities> cities;

        public static class Cities {
            /**
             * id : 1
             * code : CQ
             * name : 重庆
             * pinyin : CHONGQING
             * province_id : 1
             * approve_time : null
             * approve_status : 0
             * open_status : 1
             * order : 0
             * description : 重大
             * created_at : 2017-08-30 13:53:06
             * updated_at : 2018-04-19 10:55:23
             * descriptionCopy : 重大
             * pivot : {"head_office_id":1,"city_id":1}
             */

            @SerializedName("id")
            public int id;
            @SerializedName("code")
            public String code;
            @SerializedName("name")
            public String name;
            @SerializedName("pinyin")
            public String pinyin;
            @SerializedName("province_id")
            public int provinceId;
            @SerializedName("approve_time")
            public Object approveTime;
            @SerializedName("approve_status")
            public int approveStatus;
            @SerializedName("open_status")
            public int openStatus;
            @SerializedName("order")
            public int order;
            @SerializedName("description")
            public String description;
            @SerializedName("created_at")
            public String createdAt;
            @SerializedName("updated_at")
            public String updatedAt;
            @SerializedName("descriptionCopy")
            public String descriptionCopy;
            /**
             * Pivot repeats the head office id and city id, linking this city entry to its head
             * office; in the documented example both are 1.
             */
            @SerializedName("pivot")
            public Pivot pivot;

            public static class Pivot {
                /**
                 * head_office_id : 1
                 * city_id : 1
                 */

                @SerializedName("head_office_id")
                public int headOfficeId;
                @SerializedName("city_id")
                public int cityId;
            }
        }
    }
}
