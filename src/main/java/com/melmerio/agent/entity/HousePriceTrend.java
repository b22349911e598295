/*
 * Groups price data. high and low each hold two string lists, data and month. Sale and lease
 * figures come as text in plain and spider_ forms. housingInformation names the listing by id,
 * source_id and title. data holds dated notes by agent, and log records field changes with old and
 * new values.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class HousePriceTrend extends BaseEntity {

    /**
     * 售价价格区间
     */
    public PriceTrend high;
    /**
     * 售价价格走势
     */
    public PriceTrend low;
    public String sale_title;
    public String spider_sale_price;
    public String sale_price;
    public String lease_title;
    public String lease_price;
    public String spider_lease_price;
    public HousingInformation housingInformation;

    public List<Data> data;
    public List<Log> log;


    public static class PriceTrend {
        public List<String>  data;
        public List<String>  month;
    }

    public static class HousingInformation {
        /**
         * 10857038
         */
        public String id;
        /**
         * 79
         */
        public String source_id;
        /**
         * NJ12-1204-103
         */
        public String title;
    }

    public static class Data {
        public String agent_name;
        /**
         * 6、设备6
         */
        public String content;
        public String created_at;
    }

    /**
     * All six fields are strings, created_at included, so entries order only as text unless the
     * caller parses them.
     */
    public static class Log {
        public String category;
        public String agent_name;
        public String old_value;
        public String new_value;
        public String created_at;
        public String new_value_txt;


    }

}
