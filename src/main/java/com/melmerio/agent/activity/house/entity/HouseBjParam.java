/*
 * Request body that puts layout, lease terms, sale prices, property charges and office fields into
 * one BaseParam subclass. Every field is a String except the two string lists, supporting and
 * tags, so numbers and dates reach the serializer as text.
 */
package com.melmerio.agent.activity.house.entity;

import com.melmerio.agent.entity.BaseParam;

import java.util.List;

public class HouseBjParam extends BaseParam {

    public String level;
    public String block_num;
    public String room;
    public String hall;
    public String toilet;
    public String kitchen;
    public String balcony;
    public String direction;
    public String delivery_at;
    public String decoration_level;
    public String heating_supply;
    public String gas_supply;
    public String ownership_year;
    public String ownership_type;
    public String arch_structure;
    public String arch_type;
    /**
     * Snake-case name with no annotation, so the key is come_from exactly as written.
     */
    public String come_from;
    public String used_square;
    public String arch_square;

    /**
     * Lease terms start here and sit in the same object as the sale fields further down, so one
     * instance can carry both kinds of value at once.
     */
    public String lease_pay_way;
    public String lease_free_time;
    public String lease_type;
    public String excepted_time;
    public String elevator;
    public String floor_height;
    public String is_divide;
    public String register_company;
    public String current_source_status;
    public List<String> supporting;

    public String see_house_time;
    public List<String> tags;

    public String summary;
    public String lease_expired_at;
    public String share_office;
    public String lease_excepted_time;

    /**
     * Lease pricing and property charges are held as text, so a caller must format amounts before
     * setting them.
     */
    public String lease_price_increment;
    public String lease_level;
    public String min_lease_time;
    public String property_level;
    public String property_fee;
    public String electric_fee;


    public String open_invoice;
    public String air_type;
    public String air_open_type;
    public String community_type;

    /**
     * Sale payment and loan fields share their names with HouseSaleParam1, so values can be copied
     * across field by field.
     */
    public String pay_way;
    public String loan;
    public String credit;
    public String max_work_num;
    public String min_work_num;

    public String settle_at;
    public String lease_price;

    /**
     * These price keys reuse the names in HousePriceParam, HouseTjParam and HouseStatusParam,
     * keeping the keys identical across those requests.
     */
    public String low_price;
    public String low_lease_price;
    public String high_price;
    public String only_house;
    public String ownership_date;
    public String origin_price;
    public String tax_date_time;
    public String tax_date;
    public String info;


}
