/*
 * List of bargain agreement numbers, each with id, uuid, type and status.
 */
package com.melmerio.agent.entity;

import java.util.List;

public class BargainNumEntity extends BaseEntity {

    public List<Data> data;

    public class Data {

        /**
         * id : 125
         * uuid : 4447B8
         * type : new
         * agreement_no : 1
         * status : true
         */

        public String id;
        public String uuid;
        public String type;
        public String agreement_no;
        /**
         * Kept as a String even when it holds true, so compare it as text rather than as a
         * boolean.
         */
        public String status;
    }
}
