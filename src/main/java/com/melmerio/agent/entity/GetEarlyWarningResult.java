package com.melmerio.agent.entity;

import java.util.List;

public class GetEarlyWarningResult extends BaseEntity{

    /**
     * data : [{"key":"key","plan":"plan","status":"success","value":"value"}]
     */

    public List<Data> data;

    /**
     * One element of the data array. All four values, including status, are read as plain strings.
     */
    public static class Data {
        /**
         * key : key
         * plan : plan
         * status : success
         * value : value
         */

        public String key;
        public String plan;
        public String status;
        public String value;
    }
}
