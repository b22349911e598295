/*
 * Wraps a Data object holding a single string, crm_store_is_best.
 */
package com.melmerio.agent.entity;

public class HouseDetail extends BaseEntity {

    public Data data;

    public static class Data {

        public String crm_store_is_best;
    }
}
