/*
 * Reads a list of districts for a map. Gson maps the JSON data array into districts, and each
 * District takes its fields from snake_case keys via @SerializedName, leaving null, 0 or false for
 * absent keys.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetMapDistrictsResult extends BaseEntity{

    @SerializedName("data")
    public List<District> districts;


    public static class District implements Serializable {

        @SerializedName("id")
        public int id;
        @SerializedName("city_id")
        public int cityId;
        @SerializedName("region_id")
        public int regionId;
        @SerializedName("name")
        public String name;
        @SerializedName("abbr")
        public String abbr;
        @SerializedName("geohash")
        public String geohash;
        /**
         * approve_status is read as an int here, while similar status fields in the other
         * responses are strings.
         */
        @SerializedName("approve_status")
        public int approveStatus;
        @SerializedName("approve_time")
        public String approveTime;
        @SerializedName("latitude")
        public String latitude;
        @SerializedName("longitude")
        public String longitude;
        @SerializedName("description")
        public String description;
        @SerializedName("code")
        public String code;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("sources_count")
        public int sourcesCount;
        @SerializedName("province_id")
        public int provinceId;
        @SerializedName("order")
        public int order;
        /**
         * open_status is read as a boolean, and an absent key means false.
         */
        @SerializedName("open_status")
        public boolean openStatus;
        @SerializedName("pinyin")
        public String pinyin;


        /**
         * These carry no annotation, so they are read from keys named exactly lat and lng, which
         * are distinct from latitude and longitude above.
         */
        public String lat;
        public String lng;

    }
}
