/*
 * Reply to a collect request, shaped as the existing doc shows, with the data object adding a
 * message string.
 */
package com.melmerio.agent.entity;

import com.google.gson.annotations.SerializedName;

public class SourceCollectResult extends BaseEntity {


    /**
     * success : true
     * code : 200
     * data : {"total":1,"source_id":3137}
     */

    public Data data;

    public static class Data {
        /**
         * total : 1
         * source_id : 3137
         */

        public int total;
        public int source_id;

        /**
         * The annotation names the same key as the field, so renaming the Java field leaves the
         * JSON mapping unchanged.
         */
        @SerializedName("message")
        public String message;
    }
}
