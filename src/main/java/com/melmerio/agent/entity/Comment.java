/*
 * Gson model of one rating record: an overall score, plus per-aspect float scores in Params.
 */
package com.melmerio.agent.entity;

public class Comment {

    public int id;
    public int sponsor_id;
    public int acceptor_id;
    public int trace_id;
    public float score;
    public String description;
    public Params params;
    /**
     * Declared Object, so Gson fills member_id and type with whatever JSON type arrives; for
     * example, 5 becomes a Double 5.0.
     */
    public Object member_id;
    public Object type;
    public String updated_at;
    public String created_at;
    public String acceptor_type;
    public String sponsor_type;
    public String status;

    public static class Params {
        /**
         * Primitive floats read as 0.0 when absent, so a missing aspect looks like a zero score.
         */
        public float compatibility;
        public float green;
        public float timesense;
        public float auxiliary_facility;
        public float daylighting;
        public float traffic;
        public float wide;
        public float internal_facility;
        public float house_type;
        public float decoration;
    }
}
