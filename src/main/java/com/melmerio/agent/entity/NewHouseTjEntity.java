/*
 * Response wrapper for per-community statistics, with one Data row per community, as the sample in
 * the comment below shows.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class NewHouseTjEntity extends BaseEntity {


    /**
     * error_code : 200
     * data : [{"community_name":"明智乐活城","community_id":"56373","total_look":"2","day_look":"1","total_report":"3","day_report":"1","total_bargain":"0","day_bargain":"0","total_net_sign":"0","day_net_sign":"0","total_chip":"0","day_chip":"0","total_cancel":"0","day_cancel":"1","day_close_rate":"0.00"},{"community_name":"海信峰尚","community_id":"56354","total_look":"3","day_look":"0","total_report":"3","day_report":"0","total_bargain":"0","day_bargain":"0","total_net_sign":"0","day_net_sign":"0","total_chip":"0","day_chip":"0","total_cancel":"1","day_cancel":"0","day_close_rate":"0.00"}]
     * meta : {"pagination":{"total":2,"count":2,"per_page":20,"current_page":1,"total_pages":1,"links":[]}}
     */

    public List<Data> data;

    /**
     * Each count is a String because the sample sends it quoted, for example "2" for total_look,
     * so arithmetic needs parsing first.
     */
    public static class Data {
        /**
         * community_name : 明智乐活城
         * community_id : 56373
         * total_look : 2
         * day_look : 1
         * total_report : 3
         * day_report : 1
         * total_bargain : 0
         * day_bargain : 0
         * total_net_sign : 0
         * day_net_sign : 0
         * total_chip : 0
         * day_chip : 0
         * total_cancel : 0
         * day_cancel : 1
         * day_close_rate : 0.00
         */

        public String community_name;
        public String community_id;
        /**
         * Metrics come in total_/day_ pairs for look, report, bargain, net_sign, chip and cancel;
         * the first sample row has day_cancel 1 with total_cancel 0, so a day value is not bounded
         * by its total here.
         */
        public String total_look;
        public String day_look;
        public String total_report;
        public String day_report;
        public String total_bargain;
        public String day_bargain;
        public String total_net_sign;
        public String day_net_sign;
        public String total_chip;
        public String day_chip;
        public String total_cancel;
        public String day_cancel;
        /**
         * day_close_rate arrives as a two-decimal string such as "0.00"; Double.parseDouble turns
         * that into 0.0.
         */
        public String day_close_rate;
    }



}
