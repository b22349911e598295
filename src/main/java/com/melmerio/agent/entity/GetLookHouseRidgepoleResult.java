/*
 * Wraps a data object that carries an int if_trace flag and a tips string.
 */
package com.melmerio.agent.entity;

public class GetLookHouseRidgepoleResult extends BaseEntity {

    public Data data;

    public static class Data {

        public int if_trace;
        public String tips;
    }
}
