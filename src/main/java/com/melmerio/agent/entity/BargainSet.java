package com.melmerio.agent.entity;

import java.util.List;

public class BargainSet extends BaseEntity {

    /**
     * code : 200
     * message :
     * info : [{"name":"定金金额","show":true,"disabled":false,"model":"earnest_amount"}]
     */

    public List<Info> info;

    public static class Info {
        /**
         * name : 定金金额
         * show : true
         * disabled : false
         * model : earnest_amount
         */

        public String name;
        /**
         * An absent show or disabled reads false, because these are primitive booleans.
         */
        public boolean show;
        public boolean disabled;
        public String model;
    }
}
