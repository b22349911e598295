/*
 * Reads a list of residential communities for a map. Gson takes the JSON data array into
 * communities and fills each Community from snake_case keys through the @SerializedName
 * annotations, so Java field names can change without changing which keys are read. Keys missing
 * from a record leave null for strings and objects, 0 for ints and false for closedState.
 * Community implements Serializable so a parsed entry can be passed on through Java serialization.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetMapCommunityResult extends BaseEntity{

    /**
     * Without this annotation Gson would look for a key named communities. With it,
     * {"data":[{"city_id":3}]} yields one Community whose cityId is 3.
     */
    @SerializedName("data")
    public  List<Community> communities;

    public static class Community implements Serializable{

        @SerializedName("id")
        public int id;
        @SerializedName("city_id")
        public int cityId;
        @SerializedName("district_id")
        public int districtId;
        @SerializedName("title")
        public String title;
        @SerializedName("address")
        public String address;
        @SerializedName("business_id")
        public int businessId;
        @SerializedName("geohash")
        public String geohash;
        @SerializedName("code")
        public String code;
        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;
        /**
         * Declared as Object, so Gson keeps a JSON null as null, a string as a String, a number as
         * a Double and an object as a map.
         */
        @SerializedName("deleted_at")
        public Object deletedAt;
        /**
         * sourcesCount and sourceNumber come from two distinct keys, sources_count and
         * source_number.
         */
        @SerializedName("sources_count")
        public int sourcesCount;
        @SerializedName("source_number")
        public int sourceNumber;
        @SerializedName("status")
        public String status;
        @SerializedName("elevator_service")
        public String elevatorService;
        @SerializedName("built_time")
        public String builtTime;
        @SerializedName("water_fee")
        public String waterFee;
        /**
         * pos_cox and pos_coy arrive as strings, so callers who want numbers must parse them. A
         * null here means the key was absent or null.
         */
        @SerializedName("pos_cox")
        public String posCox;
        @SerializedName("pos_coy")
        public String posCoy;
        @SerializedName("alias")
        public String alias;
        @SerializedName("keywords")
        public String keywords;
        @SerializedName("description")
        public String description;
        @SerializedName("developer")
        public String developer;
        @SerializedName("traffic")
        public String traffic;
        @SerializedName("periphery")
        public String periphery;
        @SerializedName("parking_fee")
        public String parkingFee;
        @SerializedName("water_supply")
        public String waterSupply;
        @SerializedName("power_supply")
        public String powerSupply;
        @SerializedName("network")
        public String network;
        @SerializedName("gas_supply")
        public String gasSupply;
        @SerializedName("heating_supply")
        public String heatingSupply;
        @SerializedName("parking_type")
        public String parkingType;
        /**
         * parkingNum, roomNum, mapPull and developerPeriods are ints. An absent key gives 0, which
         * cannot be told apart from a real zero, and a non-numeric value fails the whole parse.
         */
        @SerializedName("parking_num")
        public int parkingNum;
        @SerializedName("price_desc")
        public String priceDesc;
        @SerializedName("launch_desc")
        public String launchDesc;
        @SerializedName("map_pull")
        public int mapPull;

        /**
         * lat and lng carry no annotation, so Gson reads keys spelled exactly lat and lng. They
         * are separate from pos_cox and pos_coy, and either pair may be absent.
         */
        public String lat;
        public String lng;
        @SerializedName("circle_pos")
        public String circlePos;

        @SerializedName("sale_company_loc")
        public String saleCompanyLoc;
        @SerializedName("sale_service_phone")
        public String saleServicePhone;
        @SerializedName("opening_price")
        public String openingPrice;

        @SerializedName("tags")
        public String tags;

        @SerializedName("community_type")
        public String communityType;
        @SerializedName("use_right_year")
        public String useRightYear;

        @SerializedName("plot_rate")
        public String plotRate;
        @SerializedName("green_rate")
        public String greenRate;
        @SerializedName("room_num")
        public int roomNum;

        @SerializedName("floor_type")
        public String floorType;

        @SerializedName("decoration_level")
        public String decorationLevel;

        @SerializedName("community_special")
        public String communitySpecial;
        /**
         * The key is read exactly as sefety, so a JSON key spelled any other way leaves this null.
         */
        @SerializedName("sefety")
        public String sefety;

        @SerializedName("service_company")
        public String serviceCompany;

        @SerializedName("ancillary_facility")
        public String ancillaryFacility;
        /**
         * closed_state is read as a boolean, and a missing key reads as false.
         */
        @SerializedName("closed_state")
        public boolean closedState;

        /**
         * Prices and rates such as ceiling_price, current_price, plot_rate and green_rate stay as
         * text, so this class imposes no unit or format on them.
         */
        @SerializedName("ceiling_price")
        public String ceilingPrice;
        @SerializedName("current_price")
        public String currentPrice;
        @SerializedName("sale_status")
        public String saleStatus;
        @SerializedName("gate")
        public String gate;
        @SerializedName("land_square")
        public String landSquare;
        @SerializedName("arch_square")
        public String archSquare;
        @SerializedName("developer_periods")
        public int developerPeriods;
        @SerializedName("ownership_type")
        public String ownershipType;

        @SerializedName("arch_type")
        public String archType;
        @SerializedName("launch_time")
        public String launchTime;

        @SerializedName("delivery_time")
        public String deliveryTime;
        @SerializedName("occupancy_rate")
        public String occupancyRate;

        @SerializedName("service_fee")
        public String serviceFee;
        @SerializedName("gas_fee")
        public String gasFee;
        @SerializedName("heating_fee")
        public String heatingFee;
        @SerializedName("power_fee")
        public String powerFee;

        @SerializedName("developer_phone")
        public String developerPhone;

        @SerializedName("service_company_loc")
        public String serviceCompanyLoc;
        @SerializedName("service_company_phone")
        public String serviceCompanyPhone;
    }
}
